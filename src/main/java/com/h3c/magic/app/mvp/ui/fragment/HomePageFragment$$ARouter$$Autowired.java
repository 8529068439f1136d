/*
 * Fills the ARouter-annotated fields of HomePageFragment. inject casts the target and assigns each
 * of its three login services by looking up its route path through ARouter navigation. The
 * fragment triggers this with ARouter.getInstance().inject(this), so those fields stay null until
 * that call has run.
 */
package com.h3c.magic.app.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RoomDeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class HomePageFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a HomePageFragment.
    HomePageFragment substitute = (HomePageFragment)target;
    substitute.roomDeviceInfoService = (RoomDeviceInfoService) ARouter.getInstance().build("/login/service/RoomDeviceInfoService").navigation();
    substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    substitute.userInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
  }
}
