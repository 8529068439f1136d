/*
 * Injects this screen's routed dependencies. It casts the target to FaultyDeviceReasonActivity and
 * assigns its userInfoService field from the ARouter path "/login/service/UserInfoService". It
 * also looks up a SerializationService.
 */
package com.h3c.magic.app.mvp.ui.faultyDevice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class FaultyDeviceReasonActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a FaultyDeviceReasonActivity, or this cast throws ClassCastException.
    FaultyDeviceReasonActivity substitute = (FaultyDeviceReasonActivity)target;
      substitute.userInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
  }
}
