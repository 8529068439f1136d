/*
 * Fills BackgroundModel's @Autowired field when the BackgroundModel constructor calls
 * ARouter.getInstance().inject(this), by looking up the user-info service through ARouter.
 */
package com.h3c.magic.app.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class BackgroundModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BackgroundModel substitute = (BackgroundModel)target;
    // The service is found by its route path string, so this path must match the one the service
    // registers under, and the cast fails if a different type sits there.
    substitute.mUserInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
  }
}
