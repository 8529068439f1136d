/*
 * Fills MeshNodeSignalAty's route-annotated fields through ARouter. inject fetches the
 * serialization service, then looks up the mesh UI capability provider by its route path and
 * assigns it to the activity's meshUiCapService field.
 */
package com.h3c.magic.router.mvp.ui.mesh.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.MeshUiCapService;

public class MeshNodeSignalAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MeshNodeSignalAty substitute = (MeshNodeSignalAty)target;
    substitute.meshUiCapService = (MeshUiCapService)ARouter.getInstance().build("/login/service/SmartMeshService").navigation();
  }
}
