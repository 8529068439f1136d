/*
 * Injects ARouter-provided members into a SystemStatusActivity: inject looks up the
 * SerializationService and assigns the activity's capability-service field by navigating the path
 * "/login/service/SysStatusService".
 */
package com.h3c.magic.router.mvp.ui.system.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.SysStatusUiCapabilityService;

public class SystemStatusActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed anything other than a
    // SystemStatusActivity.
    SystemStatusActivity substitute = (SystemStatusActivity)target;
    substitute.sysStatusUiCapabilityService = (SysStatusUiCapabilityService) ARouter.getInstance().build("/login/service/SysStatusService").navigation();
  }
}
