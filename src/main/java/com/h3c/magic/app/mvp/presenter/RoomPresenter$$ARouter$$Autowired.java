/*
 * Fills RoomPresenter's two service fields when ARouter.inject is called from RoomPresenter's
 * constructor. The room-device service is looked up by route path and cast, and the device-info
 * service by its class. A target that is not a RoomPresenter throws ClassCastException.
 */
package com.h3c.magic.app.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RoomPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RoomPresenter substitute = (RoomPresenter)target;
    substitute.roomDeviceInfoService = (com.h3c.magic.commonservice.login.service.RoomDeviceInfoService) ARouter.getInstance().build("/login/service/RoomDeviceInfoService").navigation();
    substitute.deviceInfoService = ARouter.getInstance().navigation(com.h3c.magic.commonservice.login.service.DeviceInfoService.class);
  }
}
