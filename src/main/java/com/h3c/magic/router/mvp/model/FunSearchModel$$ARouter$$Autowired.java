/*
 * Fills the ARouter-annotated service fields of a FunSearchModel by looking each one up by its
 * route path and casting the result to the field's type. ARouter's inject call, made at the start
 * of the FunSearchModel constructor, runs inject here, so the four services are set before that
 * constructor reads them.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.OptimizationUiCapService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class FunSearchModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FunSearchModel substitute = (FunSearchModel)target;
    // Each path must match the name in the Autowired annotation on FunSearchModel's field, and the
    // cast expects the registered service to implement that field's type.
    substitute.deviceInfoService = (DeviceInfoService)ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    substitute.toolsUiCapService = (ToolsUiCapService)ARouter.getInstance().build("/login/service/ToolsService").navigation();
    substitute.optimizationUiCapService = (OptimizationUiCapService)ARouter.getInstance().build("/login/service/OptimizationService").navigation();
    substitute.mUserInfoService = (UserInfoService)ARouter.getInstance().build("/login/service/UserInfoService").navigation();
  }
}
