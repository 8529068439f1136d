/*
 * Fills the fields of a DevicePermissionMgrAty when ARouter.getInstance().inject is called on it.
 * It first looks up the serialization service, then resolves the route
 * "/login/service/UserInfoService" and stores the result in mUserInfoService, casting the target
 * without a type check.
 */
package com.h3c.magic.login.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class DevicePermissionMgrAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DevicePermissionMgrAty substitute = (DevicePermissionMgrAty)target;
    substitute.mUserInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
  }
}
