/*
 * Fills the activity's two service fields through ARouter. Each service is looked up by its route
 * path, and the result is cast to the field's type.
 */
package com.h3c.magic.router.mvp.ui.wifiset.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.WifiSetUiCapService;

public class WifiGuestSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a WifiGuestSetActivity; any other object makes this cast throw
    // ClassCastException.
    WifiGuestSetActivity substitute = (WifiGuestSetActivity)target;
    // These path strings must match the activity's @Autowired names. A null lookup result leaves
    // the field null, and initData checks for null only on wifiSetUiCapService.
    substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    substitute.wifiSetUiCapService = (WifiSetUiCapService) ARouter.getInstance().build("/login/service/WifiSetService").navigation();
  }
}
