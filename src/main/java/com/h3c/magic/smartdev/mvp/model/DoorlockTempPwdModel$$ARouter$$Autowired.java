/*
 * Fills the routed field of a DoorlockTempPwdModel: inject resolves the user-info service by its
 * route path and assigns it to the target during the model's constructor.
 */
package com.h3c.magic.smartdev.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DoorlockTempPwdModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DoorlockTempPwdModel substitute = (DoorlockTempPwdModel)target;
    // Any target other than a DoorlockTempPwdModel makes this cast throw ClassCastException.
    substitute.userInfoService = (com.h3c.magic.commonservice.login.service.UserInfoService)ARouter.getInstance().build("/login/service/UserInfoService").navigation();
  }
}
