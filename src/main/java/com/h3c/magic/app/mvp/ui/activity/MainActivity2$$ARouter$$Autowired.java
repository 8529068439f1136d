/*
 * Fills the service fields of a MainActivity2 instance through ARouter: inject casts the target
 * and assigns each field, looking one service up by its type and three by route path.
 */
package com.h3c.magic.app.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.commonservice.message.service.MessageService;
import com.h3c.magic.commonservice.route.service.UpgradeService;

public class MainActivity2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity2 substitute = (MainActivity2)target;
    // DeviceInfoService is looked up by class because its field's @Autowired carries no name; the
    // other three use the path named on each field, and a cast fails if a path resolves to another
    // type.
    substitute.deviceInfoService = ARouter.getInstance().navigation(DeviceInfoService.class);
    substitute.mUserInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
    substitute.upgradeService = (UpgradeService) ARouter.getInstance().build("/router/service/UpgradeService").navigation();
    substitute.messageService = (MessageService) ARouter.getInstance().build("/message/service/MessageService").navigation();
  }
}
