/*
 * Fills a DeviceModel's route-service fields: inject casts the target to DeviceModel, then looks
 * up each service interface by class through the ARouter singleton and assigns the result directly
 * to the matching package-visible field.
 */
package com.h3c.magic.app.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.commonservice.route.service.UpgradeService;

public class DeviceModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed anything other than a DeviceModel.
    DeviceModel substitute = (DeviceModel)target;
    substitute.deviceInfoService = ARouter.getInstance().navigation(DeviceInfoService.class);
    substitute.upgradeService = ARouter.getInstance().navigation(UpgradeService.class);
    substitute.userInfoService = ARouter.getInstance().navigation(UserInfoService.class);
  }
}
