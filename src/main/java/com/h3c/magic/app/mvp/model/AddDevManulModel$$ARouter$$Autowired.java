/*
 * Fills the three service fields of an AddDevManulModel by asking ARouter for an implementation of
 * each service interface by class. ARouter runs it when the model's constructor calls
 * ARouter.getInstance().inject(this), so the services are set before the constructor returns.
 */
package com.h3c.magic.app.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.commonservice.route.service.UpgradeService;

public class AddDevManulModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is ever handed an object that is not an
    // AddDevManulModel.
    AddDevManulModel substitute = (AddDevManulModel)target;
    substitute.deviceInfoService = ARouter.getInstance().navigation(DeviceInfoService.class);
    substitute.upgradeService = ARouter.getInstance().navigation(UpgradeService.class);
    substitute.userInfoService = ARouter.getInstance().navigation(UserInfoService.class);
  }
}
