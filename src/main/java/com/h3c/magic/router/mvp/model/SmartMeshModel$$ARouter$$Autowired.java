/*
 * Called when SmartMeshModel runs ARouter.getInstance().inject(this). It resolves two services by
 * route path and writes them into the model's package-private fields, which the model's
 * constructor reads straight after.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.MeshUiCapService;

public class SmartMeshModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SmartMeshModel substitute = (SmartMeshModel)target;
    // Unchecked casts: each route must resolve to the cast type or a ClassCastException is thrown.
    substitute.deviceInfoService = (com.h3c.magic.commonservice.login.service.DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    // The route path reads SmartMeshService but the result is stored as a MeshUiCapService; the
    // path must match the one in the field's Autowired annotation.
    substitute.meshUiCapService = (com.h3c.magic.commonservice.login.service.MeshUiCapService) ARouter.getInstance().build("/login/service/SmartMeshService").navigation();
  }
}
