/*
 * Fills a GuideActivity's two service fields by looking each one up through ARouter by route path.
 * The object passed to inject must be a GuideActivity, or the cast fails.
 */
package com.h3c.magic.router.mvp.ui.guide.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.GuideUiCapabilityService;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class GuideActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GuideActivity substitute = (GuideActivity)target;
    // These paths match the @Autowired names on GuideActivity's fields. GuideActivity null-checks
    // guideUiCapabilityService before using it.
    substitute.guideUiCapabilityService = (GuideUiCapabilityService) ARouter.getInstance().build("/login/service/GuideUiCapService").navigation();
    substitute.mUserInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
  }
}
