/*
 * Fills MyModel's @Autowired field: inject casts the target to MyModel and looks up
 * UserInfoService by its route path. MyModel's constructor reaches this through
 * ARouter.getInstance().inject(this).
 */
package com.h3c.magic.app.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class MyModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target that is not a MyModel throws ClassCastException here.
    MyModel substitute = (MyModel)target;
    substitute.userInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
  }
}
