/*
 * ARouter field injector for WifiBandwidthSetModel, reached from the model's constructor via
 * ARouter.getInstance().inject(this). It resolves two services by route path, DeviceInfoService
 * and WifiSetUiCapService, and casts each navigation result to the field's type. Each path here
 * must equal the @Autowired name declared on the field.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.WifiSetUiCapService;

public class WifiBandwidthSetModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WifiBandwidthSetModel substitute = (WifiBandwidthSetModel)target;
    substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    substitute.wifiSetUiCapService = (WifiSetUiCapService) ARouter.getInstance().build("/login/service/WifiSetService").navigation();
  }
}
