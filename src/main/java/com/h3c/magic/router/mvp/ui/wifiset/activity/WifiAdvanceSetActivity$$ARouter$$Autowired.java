/*
 * Resolves the DeviceInfoService through ARouter's path lookup and assigns it to
 * WifiAdvanceSetActivity's deviceInfoService field when inject receives that activity. It also
 * looks up a SerializationService and keeps it in a field.
 */
package com.h3c.magic.router.mvp.ui.wifiset.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;

public class WifiAdvanceSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WifiAdvanceSetActivity substitute = (WifiAdvanceSetActivity)target;
    substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
  }
}
