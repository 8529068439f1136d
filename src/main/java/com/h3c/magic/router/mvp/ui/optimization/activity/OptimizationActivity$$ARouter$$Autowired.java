/*
 * Fills the routed service fields of an OptimizationActivity when ARouter injects it: each field
 * gets the object returned by building the route path named in its Autowired annotation and
 * navigating to it.
 */
package com.h3c.magic.router.mvp.ui.optimization.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.OptimizationUiCapService;

public class OptimizationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed anything other than an
    // OptimizationActivity.
    OptimizationActivity substitute = (OptimizationActivity)target;
    substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    substitute.optimizationUiCapService = (OptimizationUiCapService) ARouter.getInstance().build("/login/service/OptimizationService").navigation();
  }
}
