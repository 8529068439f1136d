/*
 * Fills the three service fields of an AccessUserModel passed to inject by asking ARouter to build
 * and navigate to each registered service path. Each result is then cast to that field's service
 * type.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class AccessUserModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an AccessUserModel; any other object makes this cast throw
    // ClassCastException before any field is set.
    com.h3c.magic.router.mvp.model.AccessUserModel substitute = (com.h3c.magic.router.mvp.model.AccessUserModel)target;
    substitute.deviceInfoService = (com.h3c.magic.commonservice.login.service.DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    substitute.accessUserUiCapService = (com.h3c.magic.commonservice.login.service.AccessUserUiCapService) ARouter.getInstance().build("/login/service/AccessUserService").navigation();
    substitute.userInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
  }
}
