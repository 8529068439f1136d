/*
 * Fills WifiEncryptionSetActivity's two service fields by looking each one up through ARouter by
 * route path and casting the navigation result to the service interface. The activity triggers
 * this through ARouter.getInstance().inject(this) before it reads either field.
 */
package com.h3c.magic.router.mvp.ui.wifiset.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.WifiSetUiCapService;

public class WifiEncryptionSetActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WifiEncryptionSetActivity substitute = (WifiEncryptionSetActivity)target;
        // These paths are the same strings as the activity's @Autowired names. The activity
        // null-checks wifiSetUiCapService before using it.
        substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
        substitute.wifiSetUiCapService = (WifiSetUiCapService) ARouter.getInstance().build("/login/service/WifiSetService").navigation();
        }
    }
