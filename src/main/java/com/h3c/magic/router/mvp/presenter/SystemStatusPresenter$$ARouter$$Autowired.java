/*
 * Fills SystemStatusPresenter's deviceInfoService by asking ARouter for the service registered
 * under the path named in its @Autowired annotation. The presenter's constructor triggers this
 * through ARouter.getInstance().inject(this), so the field is set before any presenter method can
 * run.
 */
package com.h3c.magic.router.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;

public class SystemStatusPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SystemStatusPresenter substitute = (SystemStatusPresenter)target;
    // The result of navigation() is cast to DeviceInfoService, so the route must resolve to that
    // type.
    substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
  }
}
