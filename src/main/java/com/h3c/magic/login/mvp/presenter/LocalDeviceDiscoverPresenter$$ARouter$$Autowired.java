/*
 * Fills the presenter's @Autowired service field at run time: inject casts the target to
 * LocalDeviceDiscoverPresenter and sets deviceService from ARouter's lookup of the
 * DeviceInfoService interface.
 */
package com.h3c.magic.login.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;

public class LocalDeviceDiscoverPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target that is not a LocalDeviceDiscoverPresenter makes this cast throw
    // ClassCastException.
    LocalDeviceDiscoverPresenter substitute = (LocalDeviceDiscoverPresenter)target;
    substitute.deviceService = ARouter.getInstance().navigation(DeviceInfoService.class);
  }
}
