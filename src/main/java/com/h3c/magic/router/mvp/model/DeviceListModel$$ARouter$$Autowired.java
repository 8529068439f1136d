/*
 * Fills a DeviceListModel's three routed service fields by resolving each one through ARouter by
 * its route path, and also fetches the SerializationService. The paths here must match the names
 * in the fields' @Autowired annotations. DeviceListModel reaches this code through ARouter.inject
 * in its constructor, before it reads those fields.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RouterMainUiCapService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;

public class DeviceListModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException unless target is a DeviceListModel.
    DeviceListModel substitute = (DeviceListModel)target;
    substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    substitute.routerMainUiCapService = (RouterMainUiCapService) ARouter.getInstance().build("/login/service/RouterMainService").navigation();
    substitute.toolsUiCapService = (ToolsUiCapService) ARouter.getInstance().build("/login/service/ToolsService").navigation();
  }
}
