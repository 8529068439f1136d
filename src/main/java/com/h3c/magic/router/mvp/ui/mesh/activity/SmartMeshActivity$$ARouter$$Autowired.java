/*
 * Fills SmartMeshActivity's meshUiCapService field by building the route
 * "/login/service/SmartMeshService" through ARouter. SmartMeshActivity.setupActivityComponent
 * starts this through ARouter.inject and reads the field right after.
 */
package com.h3c.magic.router.mvp.ui.mesh.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.MeshUiCapService;

public class SmartMeshActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SmartMeshActivity substitute = (SmartMeshActivity)target;
    // The cast assumes the route resolves to a MeshUiCapService; any other provider type throws
    // ClassCastException here.
    substitute.meshUiCapService = (MeshUiCapService) ARouter.getInstance().build("/login/service/SmartMeshService").navigation();
  }
}
