/*
 * Fills DeviceMothproofActivity's @Autowired fields when ARouter.inject is called on it. Two
 * services are looked up by route path, and the gateway serial is read from the launching intent's
 * "gwSn" extra.
 */
package com.h3c.magic.router.mvp.ui.system.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeviceMothproofActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceMothproofActivity substitute = (DeviceMothproofActivity)target;
    substitute.toolsUiCapService = (com.h3c.magic.commonservice.login.service.ToolsUiCapService) ARouter.getInstance().build("/login/service/ToolsService").navigation();
    // Yields null when the intent carries no "gwSn" extra.
    substitute.gwSn = substitute.getIntent().getStringExtra("gwSn");
    substitute.deviceInfoService = (com.h3c.magic.commonservice.login.service.DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
  }
}
