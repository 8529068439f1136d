/*
 * ARouter injector for UserRegister2Model. inject casts the target and fills its deviceInfoService
 * field by looking the service up by its interface type; the SerializationService it fetches is
 * kept in a private field of this injector.
 */
package com.h3c.magic.login.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;

public class UserRegister2Model$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserRegister2Model substitute = (UserRegister2Model)target;
    substitute.deviceInfoService = ARouter.getInstance().navigation(DeviceInfoService.class);
  }
}
