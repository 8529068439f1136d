/*
 * Fills MeshRouterAccessUsersAty's route-annotated fields. Three service providers are looked up
 * by route path. The meshRouter object is rebuilt from the meshRouter intent string extra using
 * ARouter's serialization service.
 */
package com.h3c.magic.router.mvp.ui.mesh.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.RouterSmartMeshEntity;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.MeshUiCapService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;

public class MeshRouterAccessUsersAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MeshRouterAccessUsersAty substitute = (MeshRouterAccessUsersAty)target;
    substitute.meshUiCapService = (MeshUiCapService)ARouter.getInstance().build("/login/service/SmartMeshService").navigation();
    substitute.deviceInfoService = (DeviceInfoService)ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    substitute.toolsUiCapService = (ToolsUiCapService)ARouter.getInstance().build("/login/service/ToolsService").navigation();
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the SmartMeshRouter type so that parseObject
      // knows what to build. When no serialization service is registered, meshRouter stays null
      // and the activity finishes in setupActivityComponent.
      substitute.meshRouter = serializationService.parseObject(substitute.getIntent().getStringExtra("meshRouter"), new TypeWrapper<RouterSmartMeshEntity.SmartMeshRouter>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'meshRouter' in class 'MeshRouterAccessUsersAty' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
