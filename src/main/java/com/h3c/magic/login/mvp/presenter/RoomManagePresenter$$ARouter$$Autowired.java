/*
 * Fills the two service fields of a RoomManagePresenter with the objects ARouter has registered at
 * each route path; RoomManagePresenter starts this from its own constructor through
 * ARouter.getInstance().inject(this).
 */
package com.h3c.magic.login.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RoomDeviceInfoService;

public class RoomManagePresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target that is not a RoomManagePresenter makes this cast throw ClassCastException before
    // a field is set.
    RoomManagePresenter substitute = (RoomManagePresenter)target;
    substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    substitute.roomDeviceInfoService = (RoomDeviceInfoService) ARouter.getInstance().build("/login/service/RoomDeviceInfoService").navigation();
  }
}
