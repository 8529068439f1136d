/*
 * Sets the activity's two service fields by resolving each route path through the ARouter
 * singleton. inject takes the target as a plain Object and casts it, so it must be given a
 * DeviceMaintainActivity.
 */
package com.h3c.magic.router.mvp.ui.system.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeviceMaintainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceMaintainActivity substitute = (DeviceMaintainActivity)target;
    // Each navigation() result is cast to the declared field type. The path strings match the
    // names in the activity's @Autowired annotations.
    substitute.toolsUiCapService = (com.h3c.magic.commonservice.login.service.ToolsUiCapService) ARouter.getInstance().build("/login/service/ToolsService").navigation();
    substitute.deviceInfoService = (com.h3c.magic.commonservice.login.service.DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
  }
}
