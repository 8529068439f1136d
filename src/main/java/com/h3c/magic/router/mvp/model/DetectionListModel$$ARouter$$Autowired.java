/*
 * Fills DetectionListModel's deviceInfoService when that model calls
 * ARouter.getInstance().inject(this), by resolving the "/login/service/DeviceInfoService" route
 * through ARouter and casting the result to DeviceInfoService.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;

public class DetectionListModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override 
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DetectionListModel substitute = (DetectionListModel)target;
    // This runs inside the model's constructor, so the field is set before getCurrentDeviceInfo is
    // read there.
    substitute.deviceInfoService = (DeviceInfoService)ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
  }
}
