/*
 * Fills the three service fields of a SmartDevManagerPresenter by looking each one up through
 * ARouter by its route path, so the presenter can use them without taking them as constructor
 * arguments. The presenter's constructor starts this through ARouter's inject.
 */
package com.h3c.magic.app.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RoomDeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class SmartDevManagerPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SmartDevManagerPresenter substitute = (SmartDevManagerPresenter)target;
    // Each path matches the @Autowired name on the presenter field it fills.
    substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    substitute.userInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
    substitute.roomDeviceInfoService = (RoomDeviceInfoService) ARouter.getInstance().build("/login/service/RoomDeviceInfoService").navigation();
  }
}
