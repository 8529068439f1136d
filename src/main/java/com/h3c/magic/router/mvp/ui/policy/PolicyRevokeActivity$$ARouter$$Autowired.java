/*
 * Fills in PolicyRevokeActivity's user info service, looked up by route path, when
 * ARouter.getInstance().inject is called on it in setupActivityComponent.
 */
package com.h3c.magic.router.mvp.ui.policy;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class PolicyRevokeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PolicyRevokeActivity substitute = (PolicyRevokeActivity)target;
    // Assigns the package-private field directly. The cast fails if the path resolves to something
    // other than a UserInfoService.
    substitute.mUserInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
  }
}
