/*
 * Fills the add-user activity's routed fields when ARouter injects it: UserInfoService is looked
 * up by its route path, and gwSn is copied from the launching intent's "gwSn" extra, so it is null
 * when that extra is absent.
 */
package com.h3c.magic.login.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class ShareInviteIAddUserActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareInviteIAddUserActivity substitute = (ShareInviteIAddUserActivity)target;
    substitute.mUserInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
    substitute.gwSn = substitute.getIntent().getStringExtra("gwSn");
  }
}
