/*
 * Fills the five route-named service fields of an ExaminationModel by looking each one up through
 * ARouter. ExaminationModel's constructor triggers this with ARouter.getInstance().inject(this)
 * and then calls methods on these fields at once, so they must be filled first.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.OptimizationUiCapService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.commonservice.login.service.WifiSetUiCapService;

public class ExaminationModel$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires target to be an ExaminationModel; any other object throws
    // ClassCastException before a field is set.
    ExaminationModel substitute = (ExaminationModel)target;
    // Each path string matches the name in the field's @Autowired annotation, and the looked-up
    // object is cast to the field's type.
    substitute.wifiSetUiCapService = (WifiSetUiCapService) ARouter.getInstance().build("/login/service/WifiSetService").navigation();
    substitute.toolsUiCapService = (ToolsUiCapService) ARouter.getInstance().build("/login/service/ToolsService").navigation();
    substitute.optimizationUiCapService = (OptimizationUiCapService) ARouter.getInstance().build("/login/service/OptimizationService").navigation();
    substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    substitute.userInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
  }
}
