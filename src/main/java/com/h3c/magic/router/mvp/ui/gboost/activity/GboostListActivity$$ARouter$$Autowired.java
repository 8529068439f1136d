/*
 * Fills GboostListActivity's three service fields by looking each one up by path through ARouter,
 * when ARouter injects that activity. The activity triggers this at the start of
 * setupActivityComponent, so the services are set before anything later uses them.
 */
package com.h3c.magic.router.mvp.ui.gboost.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class GboostListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a GboostListActivity; any other object makes this cast throw
    // ClassCastException.
    GboostListActivity substitute = (GboostListActivity)target;
    // Each path matches the name in the field's @Autowired annotation; note that toolsUiCapService
    // comes from the path ending in ToolsService, not ToolsUiCapService.
    substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    substitute.toolsUiCapService = (ToolsUiCapService) ARouter.getInstance().build("/login/service/ToolsService").navigation();
    substitute.userInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
  }
}
