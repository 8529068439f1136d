/*
 * Fills a SmartDevDetailPresenter's two service fields through ARouter. inject looks up
 * DeviceInfoService by its type and RoomDeviceInfoService by its route path.
 */
package com.h3c.magic.smartdev.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RoomDeviceInfoService;

public class SmartDevDetailPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires target to be a SmartDevDetailPresenter; any other object throws
    // ClassCastException before a field is set.
    SmartDevDetailPresenter substitute = (SmartDevDetailPresenter)target;
        substitute.deviceInfoService = ARouter.getInstance().navigation(DeviceInfoService.class);
        // This route string has to match the name in the field's @Autowired annotation, because
        // the lookup goes by path and not by type.
        substitute.roomDeviceInfoService = (RoomDeviceInfoService) ARouter.getInstance().build("/login/service/RoomDeviceInfoService").navigation();
  }
}
