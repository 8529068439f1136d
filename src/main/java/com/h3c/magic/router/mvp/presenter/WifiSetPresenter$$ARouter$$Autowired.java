/*
 * Fills a WifiSetPresenter's deviceInfoService with the service ARouter finds at
 * "/login/service/DeviceInfoService". The presenter's constructor calls ARouter inject, which runs
 * this, so the field is set before construction returns.
 */
package com.h3c.magic.router.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;

public class WifiSetPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WifiSetPresenter substitute = (WifiSetPresenter)target;
    substitute.deviceInfoService = (DeviceInfoService)ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();

  }
}
