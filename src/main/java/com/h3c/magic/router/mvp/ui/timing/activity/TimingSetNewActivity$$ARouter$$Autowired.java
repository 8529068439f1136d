/*
 * Looks up the timing capability service by its route path and stores it in the activity's
 * timingUiCapService field when ARouter injects into a TimingSetNewActivity.
 */
package com.h3c.magic.router.mvp.ui.timing.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.TimingUiCapService;

public class TimingSetNewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
TimingSetNewActivity substitute = (TimingSetNewActivity)target;
// The target must be a TimingSetNewActivity or the cast throws; the field gets whatever
// navigation() returns, and setupActivityComponent checks it for null before use.
substitute.timingUiCapService = (TimingUiCapService) ARouter.getInstance().build("/login/service/TimingService").navigation();

  }
}
