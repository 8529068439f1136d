/*
 * Fills the four @Autowired service fields of a DeviceMainPageModel by looking each one up through
 * ARouter by its route path. inject first stores ARouter's SerializationService in its own field,
 * then casts the target and assigns each service returned by navigation(), cast to the field's
 * interface type.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeviceMainPageModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is given anything other than a
    // DeviceMainPageModel.
    DeviceMainPageModel substitute = (DeviceMainPageModel)target;
    substitute.deviceInfoService = (com.h3c.magic.commonservice.login.service.DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    substitute.routerMainUiCapService = (com.h3c.magic.commonservice.login.service.RouterMainUiCapService) ARouter.getInstance().build("/login/service/RouterMainService").navigation();
    substitute.toolsUiCapService = (com.h3c.magic.commonservice.login.service.ToolsUiCapService) ARouter.getInstance().build("/login/service/ToolsService").navigation();
    substitute.userInfoService = (com.h3c.magic.commonservice.login.service.UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
  }
}
