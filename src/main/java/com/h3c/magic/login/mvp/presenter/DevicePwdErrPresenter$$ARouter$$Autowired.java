/*
 * Fills the deviceService field when ARouter injects into a DevicePwdErrPresenter. The target is
 * cast to that presenter, so any other object throws ClassCastException. The service is looked up
 * by its interface through ARouter navigation.
 */
package com.h3c.magic.login.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;

public class DevicePwdErrPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DevicePwdErrPresenter substitute = (DevicePwdErrPresenter)target;
    substitute.deviceService = ARouter.getInstance().navigation(DeviceInfoService.class);
  }
}
