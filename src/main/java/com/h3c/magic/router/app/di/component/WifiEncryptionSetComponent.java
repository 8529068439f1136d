/*
 * Wires the Wi-Fi encryption type screen. A Builder takes the WifiEncryptionSetContract view and
 * the AppComponent, build() returns the component, and its one method fills in
 * WifiEncryptionSetActivity.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.WifiEncryptionSetContract;
import com.h3c.magic.router.mvp.ui.wifiset.activity.WifiEncryptionSetActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * @Describe Wi-Fi加密类型Dagger2注入组件
 */
public interface WifiEncryptionSetComponent {
    void injectWifiEncryptionSetActivity(WifiEncryptionSetActivity activity);

    interface Builder {
        Builder setView(WifiEncryptionSetContract.View view);

        Builder setAppComponent(AppComponent appComponent);

        WifiEncryptionSetComponent build();
    }
}
