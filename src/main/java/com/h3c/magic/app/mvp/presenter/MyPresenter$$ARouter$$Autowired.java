/*
 * Fills MyPresenter's service fields when ARouter.inject is called with a MyPresenter, which
 * MyPresenter's constructor does. The target is cast to MyPresenter, so any other object throws
 * ClassCastException. The message and user-info services are looked up by route path and cast,
 * while the device-info service is looked up by its class.
 */
package com.h3c.magic.app.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyPresenter substitute = (MyPresenter)target;
    substitute.messageService = (com.h3c.magic.commonservice.message.service.MessageService) ARouter.getInstance().build("/message/service/MessageService").navigation();
    substitute.userInfoService = (com.h3c.magic.commonservice.login.service.UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
    substitute.deviceInfoService = ARouter.getInstance().navigation(com.h3c.magic.commonservice.login.service.DeviceInfoService.class);
  }
}
