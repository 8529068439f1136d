/*
 * Wires the Wi-Fi settings screen. A Builder takes the WifiSetContract view and the AppComponent,
 * build() returns the component, and its single method fills in WifiSetActivity.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.WifiSetContract;
import com.h3c.magic.router.mvp.ui.wifiset.activity.WifiSetActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * @Describe Wi-Fi设置Dagger2注入组件
 */
public interface WifiSetComponent {
    void injectWifiSetActivity(WifiSetActivity activity);

    interface Builder {
        Builder view(WifiSetContract.View view);

        Builder appComponent(AppComponent appComponent);

        WifiSetComponent build();
    }
}
