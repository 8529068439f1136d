/*
 * Fills a LocalDeviceScanFragment's @Autowired field from the ARouter registry: inject fetches the
 * SerializationService, then resolves the provider at "/login/service/UserInfoService" into
 * mUserInfoService.
 */
package com.h3c.magic.login.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class LocalDeviceScanFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a LocalDeviceScanFragment, or this cast throws ClassCastException.
    LocalDeviceScanFragment substitute = (LocalDeviceScanFragment)target;
    substitute.mUserInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
  }
}
