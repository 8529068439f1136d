/*
 * Fills SmartDevKeyAddModel's @Autowired fields through ARouter when the model's constructor calls
 * ARouter.inject. DeviceInfoService is looked up by its interface type, and RoomDeviceInfoService
 * by its route path.
 */
package com.h3c.magic.smartdev.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RoomDeviceInfoService;

public class SmartDevKeyAddModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a SmartDevKeyAddModel, or the cast throws ClassCastException.
    SmartDevKeyAddModel substitute = (SmartDevKeyAddModel)target;
    substitute.deviceInfoService = ARouter.getInstance().navigation(DeviceInfoService.class);
    // The path-based navigation returns Object, so the result is cast to the service interface.
    substitute.roomDeviceInfoService = (RoomDeviceInfoService) ARouter.getInstance().build("/login/service/RoomDeviceInfoService").navigation();
  }
}
