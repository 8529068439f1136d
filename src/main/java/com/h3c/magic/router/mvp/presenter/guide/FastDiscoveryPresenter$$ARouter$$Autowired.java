/*
 * Fills the @Autowired fields of FastDiscoveryPresenter through ARouter: inject looks up the
 * registered SerializationService and DeviceInfoService, and writes the latter straight into the
 * presenter's package-visible deviceInfoService field, so the target passed in must be a
 * FastDiscoveryPresenter.
 */
package com.h3c.magic.router.mvp.presenter.guide;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;

public class FastDiscoveryPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FastDiscoveryPresenter substitute = (FastDiscoveryPresenter)target;
    substitute.deviceInfoService = ARouter.getInstance().navigation(DeviceInfoService.class);
  }
}
