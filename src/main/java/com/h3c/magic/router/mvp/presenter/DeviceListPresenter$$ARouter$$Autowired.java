/*
 * Fills the three route-annotated service fields of a DeviceListPresenter. For each field it asks
 * ARouter to build and navigate that field's path, then casts the result to the field's type.
 */
package com.h3c.magic.router.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.OptimizationUiCapService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;

public class DeviceListPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a DeviceListPresenter, or this cast throws ClassCastException.
    DeviceListPresenter substitute = (DeviceListPresenter)target;
    // Each path must match the name in the presenter's @Autowired annotation for the field to
    // receive the provider registered under it.
    substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    substitute.optimizationUiCapService = (OptimizationUiCapService) ARouter.getInstance().build("/login/service/OptimizationService").navigation();
    substitute.toolsUiCapService = (ToolsUiCapService) ARouter.getInstance().build("/login/service/ToolsService").navigation();
  }
}
