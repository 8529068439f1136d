/*
 * Called when SmartBandModel runs ARouter.getInstance().inject(this). It looks up the device-info
 * service by its route path and stores it in the model's package-private field, which must happen
 * before the model reads that field.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;

public class SmartBandModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SmartBandModel substitute = (SmartBandModel)target;
    // The cast is unchecked, so the route must resolve to a DeviceInfoService or this line throws
    // ClassCastException.
    substitute.deviceInfoService = (com.h3c.magic.commonservice.login.service.DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
  }
}
