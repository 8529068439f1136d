/*
 * Fills the service fields of a UserEditActivity through ARouter. inject looks up a
 * SerializationService, casts the target, and resolves the message service and the user-info
 * service by route path, assigning each to the matching field.
 */
package com.h3c.magic.app.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.commonservice.message.service.MessageService;

public class UserEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserEditActivity substitute = (UserEditActivity)target;
    // mUserInfoService and userInfoService come from the same route path but through two separate
    // navigation calls.
    substitute.mUserInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
    substitute.messageService = (MessageService) ARouter.getInstance().build("/message/service/MessageService").navigation();
    substitute.userInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
  }
}
