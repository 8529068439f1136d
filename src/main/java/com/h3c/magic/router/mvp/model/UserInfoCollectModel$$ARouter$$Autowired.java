/*
 * ARouter field injector for UserInfoCollectModel, reached when the model calls
 * ARouter.getInstance().inject(this). It looks up the service registered at the route path and
 * stores it in deviceInfoService; the path here has to match the field's @Autowired name.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;

public class UserInfoCollectModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserInfoCollectModel substitute = (UserInfoCollectModel)target;
    substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
  }
}
