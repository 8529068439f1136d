/*
 * Fills the two login-module service fields of a GuideModel by looking each one up through ARouter
 * by its route path. GuideModel's constructor calls ARouter.inject, and that call runs inject here
 * with the model as the target.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.GuideUiCapabilityService;

public class GuideModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GuideModel substitute = (GuideModel)target;
    // Each field is left null when no provider is registered under its path, and GuideModel's
    // constructor checks for that case.
    substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    substitute.guideUiCapabilityService = (GuideUiCapabilityService) ARouter.getInstance().build("/login/service/GuideUiCapService").navigation();
  }
}
