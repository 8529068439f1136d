/*
 * Copies the intent extras of an AccessDeviceInfoActivity into its fields when ARouter inject is
 * called on it; each string field takes the extra under the same key, or null when that extra is
 * absent.
 */
package com.h3c.magic.router.mvp.ui.mainpage.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AccessDeviceInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccessDeviceInfoActivity substitute = (AccessDeviceInfoActivity)target;
    substitute.gwSn = substitute.getIntent().getStringExtra("gwSn");
    substitute.userMac = substitute.getIntent().getStringExtra("userMac");
    substitute.userIp = substitute.getIntent().getStringExtra("userIp");
    substitute.deviceType = substitute.getIntent().getStringExtra("deviceType");
    substitute.deviceBrand = substitute.getIntent().getStringExtra("deviceBrand");
    // Falling back to the field's own value means a missing extra leaves isOnline as it was, false
    // on a new activity.
    substitute.isOnline = substitute.getIntent().getBooleanExtra("isOnline", substitute.isOnline);
  }
}
