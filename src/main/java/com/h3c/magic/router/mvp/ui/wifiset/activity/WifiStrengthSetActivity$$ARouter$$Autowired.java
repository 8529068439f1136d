/*
 * Fills the activity's @Autowired fields when ARouter injects it. The two services are looked up
 * by their route paths, and gwSn and isExamination are read from the launching intent's extras.
 */
package com.h3c.magic.router.mvp.ui.wifiset.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.WifiSetUiCapService;

public class WifiStrengthSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast fails with ClassCastException if target is not a WifiStrengthSetActivity.
    WifiStrengthSetActivity substitute = (WifiStrengthSetActivity)target;
    substitute.wifiSetUiCapService = (WifiSetUiCapService) ARouter.getInstance().build("/login/service/WifiSetService").navigation();
    substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    substitute.gwSn = substitute.getIntent().getStringExtra("gwSn");
    // A missing isExamination extra keeps the field's current value, while a missing gwSn leaves
    // the field null.
    substitute.isExamination = substitute.getIntent().getBooleanExtra("isExamination", substitute.isExamination);
  }
}
