/*
 * Fills the @Autowired fields of DeviceManagerDetailActivity when ARouter.inject is called on it.
 * The DeviceInfoService is looked up by its route path, and gwSn and deviceName are read from the
 * launching intent.
 */
package com.h3c.magic.app.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;

public class DeviceManagerDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceManagerDetailActivity substitute = (DeviceManagerDetailActivity) target;
    substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    // getStringExtra yields null for a missing extra, which is why setupActivityComponent checks
    // hasExtra before injecting.
    substitute.gwSn = substitute.getIntent().getStringExtra("gwSn");
    substitute.deviceName = substitute.getIntent().getStringExtra("deviceName");
  }
}
