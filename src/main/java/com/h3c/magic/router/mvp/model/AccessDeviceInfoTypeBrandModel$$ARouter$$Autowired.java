/*
 * Fills the two route-annotated service fields of an AccessDeviceInfoTypeBrandModel through
 * ARouter, looking each one up by its route path. The model's constructor triggers this injection
 * before it reads toolsUiCapService, so both fields are set by the time that check runs.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class AccessDeviceInfoTypeBrandModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccessDeviceInfoTypeBrandModel substitute = (AccessDeviceInfoTypeBrandModel)target;
    substitute.userInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
    // The path here must match the one in the field's annotation, which ends in ToolsService even
    // though the field type is ToolsUiCapService.
    substitute.toolsUiCapService = (ToolsUiCapService) ARouter.getInstance().build("/login/service/ToolsService").navigation();
  }
}
