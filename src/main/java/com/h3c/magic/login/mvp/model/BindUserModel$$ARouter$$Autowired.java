/*
 * ARouter injector for BindUserModel, run when its constructor calls ARouter.inject. It looks up
 * DeviceInfoService by its interface type and the user-info and message services by their route
 * paths, and writes them into the model's fields.
 */
package com.h3c.magic.login.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.commonservice.message.service.MessageService;

public class BindUserModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindUserModel substitute = (BindUserModel)target;
    substitute.deviceInfoService = ARouter.getInstance().navigation(DeviceInfoService.class);
    // These route strings must match the names in the @Autowired annotations on BindUserModel's
    // fields.
    substitute.mUserInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
    substitute.messageService = (MessageService) ARouter.getInstance().build("/message/service/MessageService").navigation();

  }
}
