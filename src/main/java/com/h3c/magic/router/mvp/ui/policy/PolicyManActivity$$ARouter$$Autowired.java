/*
 * Fills in the dependency fields of a PolicyManActivity when ARouter.getInstance().inject is
 * called on it from setupActivityComponent, looking up the user info service by its route path.
 */
package com.h3c.magic.router.mvp.ui.policy;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class PolicyManActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PolicyManActivity substitute = (PolicyManActivity)target;
    // The field is package-private so this class, in the same package, can assign it. The cast
    // fails if the path resolves to something other than a UserInfoService.
    substitute.mUserInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
  }
}
