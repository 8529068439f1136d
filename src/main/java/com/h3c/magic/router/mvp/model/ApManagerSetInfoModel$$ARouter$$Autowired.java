/*
 * Resolves the two @Autowired services of an ApManagerSetInfoModel through ARouter by route path:
 * "/login/service/WifiSetService" for wifiSetUiCapService and "/login/service/DeviceInfoService"
 * for deviceInfoService. inject() casts its target to that model, so it must be given one. The
 * model's constructor does this with ARouter.getInstance().inject(this).
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.WifiSetUiCapService;

public class ApManagerSetInfoModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApManagerSetInfoModel substitute = (ApManagerSetInfoModel)target;
    substitute.wifiSetUiCapService = (WifiSetUiCapService) ARouter.getInstance().build("/login/service/WifiSetService").navigation();
    substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
  }
}
