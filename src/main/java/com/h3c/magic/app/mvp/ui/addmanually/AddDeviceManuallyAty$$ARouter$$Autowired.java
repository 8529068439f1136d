/*
 * ARouter's field injector for AddDeviceManuallyAty. inject casts the target and fills its two
 * service fields by building their route paths, the same paths given in the fields' Autowired
 * annotations. It also fetches a SerializationService into its own field.
 * ARouter.getInstance().inject(this) in the activity's setupActivityComponent is what runs it.
 */
package com.h3c.magic.app.mvp.ui.addmanually;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class AddDeviceManuallyAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddDeviceManuallyAty substitute = (AddDeviceManuallyAty) target;
    substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    substitute.userInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
  }
}
