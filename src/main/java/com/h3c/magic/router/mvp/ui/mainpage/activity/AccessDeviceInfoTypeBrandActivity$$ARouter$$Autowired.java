/*
 * Fills AccessDeviceInfoTypeBrandActivity's fields from its launch extras and looks up the tools
 * capability service by route path when ARouter inject is called. Strings become null when their
 * extra is missing, while setStatus and isOnline keep their current values.
 */
package com.h3c.magic.router.mvp.ui.mainpage.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;

public class AccessDeviceInfoTypeBrandActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccessDeviceInfoTypeBrandActivity substitute = (AccessDeviceInfoTypeBrandActivity)target;
    // The service is found by the route path and cast; the activity checks it for null before use.
    substitute.toolsUiCapService = (ToolsUiCapService) ARouter.getInstance().build("/login/service/ToolsService").navigation();
    substitute.gwSn = substitute.getIntent().getStringExtra("gwSn");
    // A missing setStatus extra leaves 0 on a new activity, which the picker treats as neither
    // type nor brand.
    substitute.setStatus = substitute.getIntent().getIntExtra("setStatus", substitute.setStatus);
    substitute.deviceType = substitute.getIntent().getStringExtra("deviceType");
    substitute.deviceBrand = substitute.getIntent().getStringExtra("deviceBrand");
    substitute.userMac = substitute.getIntent().getStringExtra("userMac");
    substitute.isOnline = substitute.getIntent().getBooleanExtra("isOnline", substitute.isOnline);
  }
}
