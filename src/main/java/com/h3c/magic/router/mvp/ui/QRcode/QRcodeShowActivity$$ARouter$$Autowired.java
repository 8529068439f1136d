/*
 * Fills QRcodeShowActivity's two service fields by looking each service up through ARouter under
 * the route path named in the activity's matching @Autowired annotation.
 */
package com.h3c.magic.router.mvp.ui.QRcode;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.WifiSetUiCapService;

public class QRcodeShowActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException when target is anything other than a QRcodeShowActivity.
    QRcodeShowActivity substitute = (QRcodeShowActivity)target;
    // Each navigation result is cast straight to the field's interface, so the service registered
    // at that path must implement it.
    substitute.wifiSetUiCapService = (WifiSetUiCapService) ARouter.getInstance().build("/login/service/WifiSetService").navigation();
    substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
  }
}
