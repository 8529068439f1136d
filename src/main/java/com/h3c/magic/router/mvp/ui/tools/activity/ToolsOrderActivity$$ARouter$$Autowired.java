/*
 * Fills ToolsOrderActivity.toolsUiCapService by looking up the service registered at the path
 * "/login/service/ToolsService" and casting the result.
 */
package com.h3c.magic.router.mvp.ui.tools.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;

// Generated code from ARouter. Do not modify!
public class ToolsOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ToolsOrderActivity; any other object makes this cast throw
    // ClassCastException.
    ToolsOrderActivity substitute = (ToolsOrderActivity)target;
    substitute.toolsUiCapService = (ToolsUiCapService) ARouter.getInstance().build("/login/service/ToolsService").navigation();
  }
}
