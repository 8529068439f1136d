/*
 * Fills the three service fields of a NetChangeListenService by looking each one up through
 * ARouter by its route path. The paths match the @Autowired names on those fields, and ARouter
 * runs this when the service calls inject(this).
 */
package com.h3c.magic.app.app;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.commonservice.route.service.UpgradeService;

public class NetChangeListenService$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a NetChangeListenService or this cast throws ClassCastException; each
    // field is then overwritten with whatever navigation returns for its path.
    NetChangeListenService substitute = (NetChangeListenService)target;
    substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    substitute.upgradeService = (UpgradeService) ARouter.getInstance().build("/router/service/UpgradeService").navigation();
    substitute.userInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
  }
}
