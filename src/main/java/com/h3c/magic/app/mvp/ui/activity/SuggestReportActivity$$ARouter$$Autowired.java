/*
 * Fills the userInfoService field of a SuggestReportActivity by asking ARouter for whatever is
 * registered at the route "/login/service/UserInfoService". It runs when the activity calls
 * ARouter inject on itself.
 */
package com.h3c.magic.app.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class SuggestReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a SuggestReportActivity.
    SuggestReportActivity substitute = (SuggestReportActivity)target;
    substitute.userInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
  }
}
