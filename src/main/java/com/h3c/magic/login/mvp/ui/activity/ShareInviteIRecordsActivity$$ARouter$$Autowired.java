/*
 * Fills the invite-records activity's routed field on ARouter injection: UserInfoService is looked
 * up by its route path and stored in mUserInfoService, whose user token every request of that
 * activity reads.
 */
package com.h3c.magic.login.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class ShareInviteIRecordsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareInviteIRecordsActivity substitute = (ShareInviteIRecordsActivity)target;
    substitute.mUserInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
  }
}
