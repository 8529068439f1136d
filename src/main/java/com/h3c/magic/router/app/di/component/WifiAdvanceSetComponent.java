/*
 * Wires the Wi-Fi advanced settings screen. A Builder takes the WifiAdvancedSetContract view and
 * the AppComponent, build() returns the component, and its single method fills in
 * WifiAdvanceSetActivity.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.WifiAdvancedSetContract;
import com.h3c.magic.router.mvp.ui.wifiset.activity.WifiAdvanceSetActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * @Describe Wi-Fi高级设置Dagger2注入组件
 */
public interface WifiAdvanceSetComponent {
    void injectWifiAdvanceSetActivity(WifiAdvanceSetActivity activity);

    interface Builder {
        Builder setView(WifiAdvancedSetContract.View view);

        Builder setAppComponent(AppComponent appComponent);

        WifiAdvanceSetComponent build();
    }
}
