/*
 * Fills the annotated fields of a Wifi5SpareSetActivity: the device-info service is looked up by
 * its route path, and the gateway serial number is read from the launching intent's "gwSn" extra,
 * which gives null when that extra is absent.
 */
package com.h3c.magic.router.mvp.ui.wifiset.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;

public class Wifi5SpareSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Wifi5SpareSetActivity substitute = (Wifi5SpareSetActivity)target;
    substitute.deviceInfoService = (com.h3c.magic.commonservice.login.service.DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    substitute.gwSn = substitute.getIntent().getStringExtra("gwSn");
  }
}
