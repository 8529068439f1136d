/*
 * Serves both the timing-internet list and edit activities from one component. A Builder takes a
 * TimingInternetContract view plus the AppComponent, and build() returns a component with one
 * inject method per activity.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.TimingInternetContract;
import com.h3c.magic.router.mvp.ui.accesstiming.activity.TimingInternetActivity;
import com.h3c.magic.router.mvp.ui.accesstiming.activity.TimingInternetEditActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * @Describe 定时上网Dagger2注入组件
 */
public interface TimingInternetComponent {
    void injectTimingInternetActivity(TimingInternetActivity activity);

    void injectTimingInternetEditActivity(TimingInternetEditActivity activity);

    /**
     * Only one view slot exists, so each built instance carries a single view even though it can
     * inject either activity type.
     */
    interface Builder {
        Builder setView(TimingInternetContract.View view);

        Builder setAppComponent(AppComponent appComponent);

        TimingInternetComponent build();
    }
}
