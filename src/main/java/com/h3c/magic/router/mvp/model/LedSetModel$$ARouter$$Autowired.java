/*
 * Fills two service fields of a LedSetModel through ARouter, the device info service and the LED
 * switch capability service, each looked up by its route path.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.LedSwitchUiCapService;

/**
 * Fills the routed fields of a LedSetModel. Any other target fails the cast.
 */
public class LedSetModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LedSetModel substitute = (LedSetModel)target;
    // Both assignments write LedSetModel fields directly, so those fields must stay visible to
    // this package, and each path must match the route where its service is registered.
    substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    // The result is cast to LedSwitchUiCapService, so the service registered at this path must
    // implement it or a ClassCastException follows.
    substitute.ledSSwitchUiCapService = (LedSwitchUiCapService) ARouter.getInstance().build("/login/service/LedSwitchService").navigation();
  }
}
