/*
 * Gathers injection entry points for eight activities into one component. The activities come from
 * the system, QR code, main-page, white/black list and Wi-Fi settings packages. There is no
 * Builder and no view contract, so nothing here hands a view to these screens. Each method accepts
 * exactly one activity type, so a new screen that should share this component needs its own method
 * added.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.ui.QRcode.QRcodeShowActivity;
import com.h3c.magic.router.mvp.ui.mainpage.activity.AccessDeviceInfoActivity;
import com.h3c.magic.router.mvp.ui.system.activity.DeviceMothproofActivity;
import com.h3c.magic.router.mvp.ui.system.activity.LANSetActivity;
import com.h3c.magic.router.mvp.ui.whiteblack.activity.NewUserModeSetActivity;
import com.h3c.magic.router.mvp.ui.wifiset.activity.Wifi5SpareSetActivity;
import com.h3c.magic.router.mvp.ui.wifiset.activity.Wifi6ModeSetActivity;
import com.h3c.magic.router.mvp.ui.wifiset.activity.WifiStrengthSetActivity;

/**
 * @Describe 精简注入组件
 */
public interface SimpleComponent {
    void injectDeviceMothproofActivity(DeviceMothproofActivity activity);

    void injectLANSetActivity(LANSetActivity activity);

    void injectQRcodeShowActivity(QRcodeShowActivity activity);

    void injectWifiStrengthSetActivity(WifiStrengthSetActivity activity);

    void injectAccessDeviceInfoActivity(AccessDeviceInfoActivity activity);

    void injectWifi6ModeSetActivity(Wifi6ModeSetActivity activity);

    void injectWifi5SpareSetActivity(Wifi5SpareSetActivity activity);

    void injectNewUserModeSetActivity(NewUserModeSetActivity activity);
}
