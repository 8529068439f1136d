/*
 * Resolves the "/login/service/UserInfoService" route through ARouter and stores the result in
 * UserInfoDownloadActivity's mUserInfoService when the activity calls ARouter.inject.
 */
package com.h3c.magic.router.mvp.ui.aboutmagic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class UserInfoDownloadActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Direct assignment requires mUserInfoService to be non-private; passing any other object
    // fails the cast.
    UserInfoDownloadActivity substitute = (UserInfoDownloadActivity)target;
    substitute.mUserInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
  }
}
