/*
 * Resolves ChinaGboostModel's @Autowired services through ARouter. deviceInfoService comes from
 * "/login/service/DeviceInfoService" and chinaGboostUiCapService from
 * "/login/service/chinaGboostService". The target is cast to ChinaGboostModel. The model's
 * constructor triggers this with ARouter.getInstance().inject(this) before it uses either service.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.ChinaGboostUiCapService;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;

public class ChinaGboostModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChinaGboostModel substitute = (ChinaGboostModel)target;
    substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    substitute.chinaGboostUiCapService = (ChinaGboostUiCapService) ARouter.getInstance().build("/login/service/chinaGboostService").navigation();
  }
}
