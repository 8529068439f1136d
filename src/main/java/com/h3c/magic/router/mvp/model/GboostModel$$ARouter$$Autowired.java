/*
 * Fills the deviceInfoService field of a GboostModel by looking up the DeviceInfoService route
 * through ARouter. inject must be given a GboostModel, or the cast throws.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;

public class GboostModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GboostModel substitute = (GboostModel)target;
    // The field is written directly, so deviceInfoService must stay visible to this package;
    // making it private would break compilation.
    substitute.deviceInfoService = (DeviceInfoService)ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
  }
}
