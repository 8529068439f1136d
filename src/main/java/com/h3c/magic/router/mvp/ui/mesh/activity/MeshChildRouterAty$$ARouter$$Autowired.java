/*
 * Fills the ARouter-injected fields of MeshChildRouterAty when ARouter injection runs on it. The
 * two services are looked up by their route paths. childRouter is parsed from the string extra
 * "childRouter" by whatever SerializationService ARouter returns. If none is returned, childRouter
 * keeps its current value and only an error is logged.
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

public class MeshChildRouterAty$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up again on every inject call, and may be null.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MeshChildRouterAty substitute = (MeshChildRouterAty)target;
    substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    substitute.meshUiCapService = (MeshUiCapService) ARouter.getInstance().build("/login/service/SmartMeshService").navigation();
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type, so the parser is given the
      // nested SmartMeshRouter type.
      substitute.childRouter = serializationService.parseObject(substitute.getIntent().getStringExtra("childRouter"), new TypeWrapper<RouterSmartMeshEntity.SmartMeshRouter>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'childRouter' in class 'MeshChildRouterAty' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
