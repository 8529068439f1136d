/*
 * Wires the smart-broadband screen. A Builder takes the SmartbandContract view and the
 * AppComponent, build() returns the component, and its one method fills in SmartBandActivity.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.SmartbandContract;
import com.h3c.magic.router.mvp.ui.smartband.activity.SmartBandActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * @Describe 智能宽带 Dagger2注入组件
 */
public interface SmartBandComponent {
    void injectSmartBandActivity(SmartBandActivity activity);

    interface Builder {
        Builder setView(SmartbandContract.View view);

        Builder setAppComponent(AppComponent appComponent);

        SmartBandComponent build();
    }
}
