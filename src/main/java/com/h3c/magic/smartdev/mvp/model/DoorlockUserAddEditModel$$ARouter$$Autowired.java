/*
 * Fills the UserInfoService field of a DoorlockUserAddEditModel when ARouter.inject is called on
 * that model, looking the service up by route path.
 */
package com.h3c.magic.smartdev.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class DoorlockUserAddEditModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DoorlockUserAddEditModel substitute = (DoorlockUserAddEditModel)target;
    // The path matches the model's @Autowired name, and the result is cast, so a provider of
    // another type at that path throws ClassCastException.
    substitute.userInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
  }
}
