/*
 * Fills the ARouter-autowired field of a TimingSetActivity. inject first looks up the
 * SerializationService. It then resolves the "/login/service/TimingService" path and casts
 * whatever navigation() returns into timingUiCapService.
 */
package com.h3c.magic.router.mvp.ui.timing.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.TimingUiCapService;

public class TimingSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TimingSetActivity substitute = (TimingSetActivity)target;
    // The path string must match the name in the field's @Autowired annotation. If nothing is
    // registered under it, the field can end up null, which setupActivityComponent tolerates.
    substitute.timingUiCapService = (TimingUiCapService) ARouter.getInstance().build("/login/service/TimingService").navigation();
  }
}
