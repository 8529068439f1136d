/*
 * Serves both device timed-disconnect activities, old and new, from one component. A Builder takes
 * a TimingSetContract view and the AppComponent before build().
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.TimingSetContract;
import com.h3c.magic.router.mvp.ui.timing.activity.TimingSetActivity;
import com.h3c.magic.router.mvp.ui.timing.activity.TimingSetNewActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * @Describe 设备定时断网Dagger2注入组件
 */
public interface TimingSetComponent {
    void injectTimingSetActivity(TimingSetActivity activity);

    void injectTimingSetNewActivity(TimingSetNewActivity activity);

    /**
     * The single view setter means each built component holds one view, whichever of the two
     * activities it is used for.
     */
    interface Builder {
        Builder setView(TimingSetContract.View view);

        Builder setAppComponent(AppComponent appComponent);

        TimingSetComponent build();
    }
}
