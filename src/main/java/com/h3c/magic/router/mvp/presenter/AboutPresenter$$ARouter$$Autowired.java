/*
 * Fills AboutPresenter's two service fields by looking each one up in ARouter under a fixed path.
 * inject receives the presenter as a plain Object and casts it, so it must be passed an
 * AboutPresenter. The paths match the @Autowired names on the presenter's fields.
 */
package com.h3c.magic.router.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.commonservice.route.service.UpgradeService;

public class AboutPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AboutPresenter substitute = (AboutPresenter)target;
    // Each lookup is cast to the field's interface type; a service registered under the path with
    // another type would throw ClassCastException here.
    substitute.upgradeService = (UpgradeService) ARouter.getInstance().build("/router/service/UpgradeService").navigation();
    substitute.userInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
  }
}
