/*
 * Wires the Wi-Fi air-speed settings screen. A Builder takes the WifiBandwidthSetContract view and
 * the AppComponent, build() returns the component, and its single method fills in
 * WifiBandwidthSetActivity.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.WifiBandwidthSetContract;
import com.h3c.magic.router.mvp.ui.wifiset.activity.WifiBandwidthSetActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * @Describe Wi-Fi空速Dagger2注入组件
 */
public interface WifiBandwidthSetComponent {
    void injectWifiBandwidthSetActivity(WifiBandwidthSetActivity activity);

    interface Builder {
        Builder setView(WifiBandwidthSetContract.View view);

        Builder setAppComponent(AppComponent appComponent);

        WifiBandwidthSetComponent build();
    }
}
