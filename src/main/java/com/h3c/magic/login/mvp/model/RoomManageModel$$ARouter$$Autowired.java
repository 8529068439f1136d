/*
 * Fills a RoomManageModel's user info service by route path and its device info service by
 * interface type when ARouter inject is called on it.
 */
package com.h3c.magic.login.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class RoomManageModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Throws ClassCastException if the target is not a RoomManageModel.
    RoomManageModel substitute = (RoomManageModel)target;
    substitute.mUserInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
    // Looked up by type because that field's @Autowired has no name.
    substitute.deviceInfoService = ARouter.getInstance().navigation(DeviceInfoService.class);
  }
}
