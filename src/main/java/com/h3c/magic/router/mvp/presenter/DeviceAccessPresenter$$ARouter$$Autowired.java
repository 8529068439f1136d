/*
 * Fills the three service fields of a DeviceAccessPresenter through ARouter when inject is called
 * with that presenter. Each field is looked up by its route path and cast to its service
 * interface. The presenter's constructor triggers this by calling
 * ARouter.getInstance().inject(this).
 */
package com.h3c.magic.router.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.OptimizationUiCapService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;

public class DeviceAccessPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a DeviceAccessPresenter; any other object makes this cast throw
    // ClassCastException.
    DeviceAccessPresenter substitute = (DeviceAccessPresenter)target;
    substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();;
    substitute.optimizationUiCapService = (OptimizationUiCapService) ARouter.getInstance().build("/login/service/OptimizationService").navigation();;
    substitute.toolsUiCapService = (ToolsUiCapService) ARouter.getInstance().build("/login/service/ToolsService").navigation();;
  }
}
