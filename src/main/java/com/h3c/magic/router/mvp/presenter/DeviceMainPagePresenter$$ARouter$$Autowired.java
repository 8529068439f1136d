/*
 * Fills a DeviceMainPagePresenter's three service fields by looking up each ARouter route path and
 * casting the result to the field's type. The presenter's constructor starts this through
 * ARouter's inject, so the services are set before any other presenter method runs. Each path
 * string must match the one in the presenter's matching Autowired annotation.
 */
package com.h3c.magic.router.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.OptimizationUiCapService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;

public class DeviceMainPagePresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is fetched, but none of the three fields uses it, since each is a
    // service lookup by path.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceMainPagePresenter substitute = (DeviceMainPagePresenter)target;
    substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();

    substitute.optimizationUiCapService = (OptimizationUiCapService) ARouter.getInstance().build("/login/service/OptimizationService").navigation();

    substitute.toolsUiCapService = (ToolsUiCapService) ARouter.getInstance().build("/login/service/ToolsService").navigation();

  }
}
