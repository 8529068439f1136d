/*
 * Fills FaultyDeviceActivity's two service fields by looking each one up in ARouter by its route
 * path. It runs when the activity passes itself to ARouter's inject.
 */
package com.h3c.magic.app.mvp.ui.faultyDevice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class FaultyDeviceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a FaultyDeviceActivity, or this cast throws ClassCastException.
    FaultyDeviceActivity substitute = (FaultyDeviceActivity)target;
    substitute.userInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
    substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
  }
}
