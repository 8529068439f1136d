/*
 * Fills the presenter's two service fields by route lookup. inject casts the target to
 * SmartDevScanAddPresenter, resolves DeviceInfoService by its interface type and
 * RoomDeviceInfoService by the path named in the field's annotation, and assigns both.
 */
package com.h3c.magic.smartdev.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RoomDeviceInfoService;

public class SmartDevScanAddPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed any other type.
    SmartDevScanAddPresenter substitute = (SmartDevScanAddPresenter)target;
    substitute.deviceInfoService = ARouter.getInstance().navigation(DeviceInfoService.class);
    substitute.roomDeviceInfoService = (RoomDeviceInfoService) ARouter.getInstance().build("/login/service/RoomDeviceInfoService").navigation();
  }
}
