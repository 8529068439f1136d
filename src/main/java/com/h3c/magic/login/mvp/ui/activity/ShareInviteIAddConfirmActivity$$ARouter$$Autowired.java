/*
 * Fills ShareInviteIAddConfirmActivity's @Autowired fields when the activity calls
 * ARouter.getInstance().inject(this). The user info service is looked up by its route path, and
 * gwSn is read from the launching intent's "gwSn" extra.
 */
package com.h3c.magic.login.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class ShareInviteIAddConfirmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareInviteIAddConfirmActivity substitute = (ShareInviteIAddConfirmActivity)target;
    substitute.mUserInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
    substitute.gwSn = substitute.getIntent().getStringExtra("gwSn");
  }
}
