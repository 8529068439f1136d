/*
 * ARouter injector for FastDiscoveryModel: inject casts the target and sets its deviceInfoService
 * to the service registered at /login/service/DeviceInfoService. That path must match the one in
 * the model's @Autowired annotation.
 */
package com.h3c.magic.router.mvp.model.entity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;

public class FastDiscoveryModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FastDiscoveryModel t = (FastDiscoveryModel)target;
    t.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
  }
}
