/*
 * Fills the two service fields of a WifiSetModel by ARouter path lookup; the model's constructor
 * triggers this through ARouter inject, before it reads either service.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.WifiSetUiCapService;

public class WifiSetModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WifiSetModel substitute = (WifiSetModel)target;
    substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    // The path must equal the field's @Autowired name; a service of another type there makes the
    // cast throw ClassCastException.
    substitute.wifiSetUiCapService = (WifiSetUiCapService) ARouter.getInstance().build("/login/service/WifiSetService").navigation();
  }
}
