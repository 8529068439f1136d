/*
 * Implements ARouter's ISyringe for SmartBandActivity: inject casts the target and assigns its
 * uiCapService from whatever is registered at the SmartBandService route path.
 */
package com.h3c.magic.router.mvp.ui.smartband.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.SmartBandUiCapService;

public class SmartBandActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SmartBandActivity substitute = (SmartBandActivity)target;
    // The path must match the field's @Autowired name; a different object there would fail at this
    // cast.
    substitute.uiCapService = (SmartBandUiCapService) ARouter.getInstance().build("/login/service/SmartBandService").navigation();
  }
}
