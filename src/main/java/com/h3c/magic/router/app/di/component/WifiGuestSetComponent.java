/*
 * Wires the guest network settings screen. A Builder takes the WifiGuestSetContract view and the
 * AppComponent, build() returns the component, and its one method fills in WifiGuestSetActivity.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.WifiGuestSetContract;
import com.h3c.magic.router.mvp.ui.wifiset.activity.WifiGuestSetActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * @Describe 访客网络设置Dagger2注入组件
 */
public interface WifiGuestSetComponent {
    void injectWifiGuestSetActivity(WifiGuestSetActivity activity);

    interface Builder {
        Builder view(WifiGuestSetContract.View view);

        Builder appComponent(AppComponent appComponent);

        WifiGuestSetComponent build();
    }
}
