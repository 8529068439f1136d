/*
 * Puts the device-info service into the accept-device fragment. It looks up the object registered
 * at router path "/login/service/DeviceInfoService" and assigns it to the fragment's
 * deviceInfoService field. ARouter runs inject when the fragment calls
 * ARouter.getInstance().inject(this).
 */
package com.h3c.magic.login.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;

public class ShareSetAcceptDeviceFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other target type.
    ShareSetAcceptDeviceFragment substitute = (ShareSetAcceptDeviceFragment)target;
    substitute.deviceInfoService = (DeviceInfoService)ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
  }
}
