/*
 * Fills the @Autowired service field of LocalDeviceDiscoverActivity when ARouter's inject is
 * called on it, which that activity's initData does. It looks up SerializationService first, then
 * resolves UserInfoService by its route path and casts the result.
 */
package com.h3c.magic.login.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class LocalDeviceDiscoverActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LocalDeviceDiscoverActivity substitute = (LocalDeviceDiscoverActivity)target;
    // The path must match the one in the field's @Autowired name. The cast assumes the route leads
    // to a UserInfoService.
    substitute.mUserInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
  }
}
