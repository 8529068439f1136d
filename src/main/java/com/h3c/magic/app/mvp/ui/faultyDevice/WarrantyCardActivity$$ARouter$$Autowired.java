/*
 * Fills the Autowired field of WarrantyCardActivity. inject casts the target and looks up the user
 * info service through ARouter by the path named in that field's annotation. It also fetches
 * ARouter's SerializationService into its own field.
 */
package com.h3c.magic.app.mvp.ui.faultyDevice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class WarrantyCardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WarrantyCardActivity substitute = (WarrantyCardActivity)target;
    substitute.userInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
  }
}
