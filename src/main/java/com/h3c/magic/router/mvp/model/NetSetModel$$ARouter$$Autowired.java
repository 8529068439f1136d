/*
 * Fills the two service fields of a NetSetModel by asking ARouter for the provider registered at
 * each path string. NetSetModel's constructor starts this through ARouter.inject(this) and only
 * reads the fields after it returns.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.WanSetUiCapService;

public class NetSetModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a NetSetModel; the path strings below
    // match the model's @Autowired names.
    NetSetModel substitute = (NetSetModel)target;
    substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    substitute.wanSetUiCapService = (WanSetUiCapService) ARouter.getInstance().build("/login/service/WanSetService").navigation();
  }
}
