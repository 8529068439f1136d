/*
 * Fills the ARouter-autowired service fields of a HomePresenter whenever
 * ARouter.getInstance().inject is called on it. Four fields are looked up by route path, with
 * userInfoService and mUserInfoService using the same path, while deviceInfoService is looked up
 * by its interface class. The lookups run again on each inject call, so each field gets whatever
 * ARouter returns at that moment.
 */
package com.h3c.magic.app.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RoomDeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.commonservice.message.service.MessageService;

public class HomePresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes the target is a HomePresenter; any other type throws ClassCastException
    // here.
    HomePresenter substitute = (HomePresenter)target;
    substitute.messageService = (MessageService)ARouter.getInstance().build("/message/service/MessageService").navigation();
    substitute.userInfoService = (UserInfoService)ARouter.getInstance().build("/login/service/UserInfoService").navigation();
    substitute.mUserInfoService = (UserInfoService)ARouter.getInstance().build("/login/service/UserInfoService").navigation();
    substitute.roomDeviceInfoService = (RoomDeviceInfoService)ARouter.getInstance().build("/login/service/RoomDeviceInfoService").navigation();
    substitute.deviceInfoService = ARouter.getInstance().navigation(DeviceInfoService.class);
  }
}
