/*
 * Fills the three service fields of a HomePageModel through ARouter. The user and room-device
 * services are looked up by route path and the device service by its interface type. A
 * SerializationService is also fetched into this object's own field.
 */
package com.h3c.magic.app.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RoomDeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class HomePageModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is given anything other than a HomePageModel.
    HomePageModel substitute = (HomePageModel)target;
    substitute.mUserInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
    substitute.roomDeviceInfoService = (RoomDeviceInfoService) ARouter.getInstance().build("/login/service/RoomDeviceInfoService").navigation();
    substitute.deviceInfoService = ARouter.getInstance().navigation(DeviceInfoService.class);
  }
}
