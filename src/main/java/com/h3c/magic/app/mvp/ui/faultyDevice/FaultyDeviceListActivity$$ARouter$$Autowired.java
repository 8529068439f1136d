/*
 * ARouter injector for FaultyDeviceListActivity. inject fetches the SerializationService and
 * resolves two routes by path, the user-info service and the Flutter service, casting each result
 * into the matching package-visible field of the target activity.
 */
package com.h3c.magic.app.mvp.ui.faultyDevice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.flutter.service.FlutterService;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class FaultyDeviceListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FaultyDeviceListActivity substitute = (FaultyDeviceListActivity)target;
    substitute.userInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
    // The path matches the @Autowired name on flutterService, which onLogisticClick calls to open
    // the Flutter page.
    substitute.flutterService = (FlutterService) ARouter.getInstance().build("/smartdev/service/FlutterService").navigation();
  }
}
