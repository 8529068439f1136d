/*
 * Fills the three ARouter-annotated service fields of a SystemStatusModel. It looks up each
 * service by its route path and casts it to the field's type. The model's constructor runs this
 * injection and then reads from all three services, so each route must resolve.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.SysStatusUiCapabilityService;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class SystemStatusModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SystemStatusModel substitute = (SystemStatusModel)target;
    substitute.deviceInfoService = (com.h3c.magic.commonservice.login.service.DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    // This route path does not follow the type name; it must match the path in the model's
    // annotation.
    substitute.sysStatusUiCapabilityService = (com.h3c.magic.commonservice.login.service.SysStatusUiCapabilityService) ARouter.getInstance().build("/login/service/SysStatusService").navigation();
    substitute.userInfoService = (com.h3c.magic.commonservice.login.service.UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
  }
}
