/*
 * Fills the three annotated service fields of a MeshRouterAccessUsersModel by looking each one up
 * by its route path. The model's constructor triggers this through ARouter.inject, so these
 * services exist before the constructor reads them.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MeshRouterAccessUsersModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MeshRouterAccessUsersModel substitute = (MeshRouterAccessUsersModel)target;
    substitute.userInfoService = (com.h3c.magic.commonservice.login.service.UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
    substitute.deviceInfoService = (com.h3c.magic.commonservice.login.service.DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    // The route path here must equal the name in the field's Autowired annotation, even though the
    // path says RouterMainService and the field type is RouterMainUiCapService.
    substitute.routerMainUiCapService = (com.h3c.magic.commonservice.login.service.RouterMainUiCapService) ARouter.getInstance().build("/login/service/RouterMainService").navigation();
  }
}
