/*
 * Fills the ARouter-injected service fields of a RoomListModel when ARouter inject is called on
 * it. Two services are looked up by route path and one by interface type.
 */
package com.h3c.magic.login.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RoomDeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class RoomListModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed any object other than a
    // RoomListModel.
    RoomListModel substitute = (RoomListModel)target;
    substitute.mUserInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
    // Looked up by interface type rather than by path, because that field's @Autowired has no
    // name.
    substitute.deviceInfoService = ARouter.getInstance().navigation(DeviceInfoService.class);
    substitute.roomDeviceInfoService = (RoomDeviceInfoService) ARouter.getInstance().build("/login/service/RoomDeviceInfoService").navigation();
  }
}
