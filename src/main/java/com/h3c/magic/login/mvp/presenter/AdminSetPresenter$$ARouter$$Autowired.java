/*
 * ARouter injector for AdminSetPresenter. inject casts the target and resolves deviceInfoService
 * by the route path named in its @Autowired annotation, then casts the navigation result to
 * DeviceInfoService.
 */
package com.h3c.magic.login.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;

public class AdminSetPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AdminSetPresenter substitute = (AdminSetPresenter)target;
    // If a service of another type is registered at this path, this cast fails.
    substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
  }
}
