/*
 * Fills the @Autowired field of FaultyDeviceScoreActivity when ARouter injection runs on it. The
 * target must be that activity, or the cast in inject throws ClassCastException.
 */
package com.h3c.magic.app.mvp.ui.faultyDevice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class FaultyDeviceScoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FaultyDeviceScoreActivity substitute = (FaultyDeviceScoreActivity)target;
    // The path matches the @Autowired name on the field, and the navigation result is cast to
    // UserInfoService.
    substitute.userInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
  }
}
