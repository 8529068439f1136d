/*
 * Fills WifiSetActivity's two service fields by asking ARouter for the providers registered under
 * their route paths, and fetches the serialization service too.
 * ARouter.getInstance().inject(activity) in setupActivityComponent runs inject, so these fields
 * are set before the capability check made there.
 */
package com.h3c.magic.router.mvp.ui.wifiset.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.WifiSetUiCapService;

public class WifiSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WifiSetActivity substitute = (WifiSetActivity)target;
    substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    substitute.wifiSetUiCapService = (WifiSetUiCapService) ARouter.getInstance().build("/login/service/WifiSetService").navigation();
  }
}
