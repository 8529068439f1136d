/*
 * Fills the route-annotated field of an AboutModel passed to inject by looking up the device info
 * service through ARouter at its route path.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;

public class AboutModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AboutModel substitute = (AboutModel)target;
    // The cast throws ClassCastException if target is not an AboutModel, so this class only serves
    // AboutModel instances.
    substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
  }
}
