/*
 * Fills both service fields of a SmartDevDetailModel when ARouter.inject is called on that model.
 */
package com.h3c.magic.smartdev.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RoomDeviceInfoService;

public class SmartDevDetailModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SmartDevDetailModel substitute = (SmartDevDetailModel)target;
    // Looked up by type, because this field's @Autowired carries no name.
    substitute.deviceInfoService = ARouter.getInstance().navigation(DeviceInfoService.class);
    // Looked up by route path and then cast, so a provider of another type at that path throws
    // ClassCastException.
    substitute.roomDeviceInfoService = (RoomDeviceInfoService) ARouter.getInstance().build("/login/service/RoomDeviceInfoService").navigation();
  }
}
