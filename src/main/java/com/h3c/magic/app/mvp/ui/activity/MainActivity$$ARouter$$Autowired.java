/*
 * Sets mUserInfoService on MainActivity by looking up the service registered at the
 * UserInfoService route path. MainActivity.initData calls ARouter.inject, which runs this, before
 * it uses the service.
 */
package com.h3c.magic.app.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    // The cast throws ClassCastException if whatever is registered at that path is not a
    // UserInfoService.
    substitute.mUserInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
  }
}
