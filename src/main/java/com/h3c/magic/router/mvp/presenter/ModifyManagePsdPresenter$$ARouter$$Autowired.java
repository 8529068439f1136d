/*
 * Fills the presenter's device-info service field by asking ARouter for the object registered
 * under the path /login/service/DeviceInfoService; it runs when the presenter constructor calls
 * ARouter's inject.
 */
package com.h3c.magic.router.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;

public class ModifyManagePsdPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyManagePsdPresenter substitute = (ModifyManagePsdPresenter)target;
    // The cast assumes the target is a ModifyManagePsdPresenter; any other object throws
    // ClassCastException.
    substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
  }
}
