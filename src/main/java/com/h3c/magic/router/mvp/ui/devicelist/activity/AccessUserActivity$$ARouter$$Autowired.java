/*
 * Fills the ARouter-autowired field of AccessUserActivity. inject fetches the
 * SerializationService, casts the target to AccessUserActivity, then sets accessUserUiCapService
 * by navigating to the "/login/service/AccessUserService" path and casting the result.
 */
package com.h3c.magic.router.mvp.ui.devicelist.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.AccessUserUiCapService;

public class AccessUserActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccessUserActivity substitute = (AccessUserActivity)target;
    substitute.accessUserUiCapService = (AccessUserUiCapService) ARouter.getInstance().build("/login/service/AccessUserService").navigation();
  }
}
