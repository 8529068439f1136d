/*
 * Fills the ARouter-managed fields of a DetectionResultActivity: each inject call looks up the
 * serialization service, then resolves the service at /login/service/ToolsService and stores it in
 * toolsUiCapService.
 */
package com.h3c.magic.router.mvp.ui.detection.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;

public class DetectionResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DetectionResultActivity substitute = (DetectionResultActivity)target;
    // The cast assumes that route yields a ToolsUiCapService.
    substitute.toolsUiCapService = (ToolsUiCapService) ARouter.getInstance().build("/login/service/ToolsService").navigation();
  }
}
