/*
 * Fills the two service fields of a DevicePwdErrModel by asking ARouter for an implementation of
 * each service interface; ARouter.inject, called from the model's constructor, looks this class up
 * and runs inject.
 */
package com.h3c.magic.login.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class DevicePwdErrModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Casts without a check, so inject must only be passed a DevicePwdErrModel.
    DevicePwdErrModel substitute = (DevicePwdErrModel)target;
    substitute.deviceService = ARouter.getInstance().navigation(DeviceInfoService.class);
    substitute.userInfoService = ARouter.getInstance().navigation(UserInfoService.class);
  }
}
