/*
 * Called when SmartMeshChildModel runs ARouter.getInstance().inject(this). It resolves the
 * device-info service by route path and writes it into the model, which the constructor needs
 * before it parses the device id.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;

public class SmartMeshChildModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SmartMeshChildModel substitute = (SmartMeshChildModel)target;
    // Unchecked cast: the route must map to a DeviceInfoService, or this throws
    // ClassCastException.
    substitute.deviceInfoService = (com.h3c.magic.commonservice.login.service.DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
  }
}
