/*
 * Wires the system-status screen. A Builder takes the SystemStatusContract view and the
 * AppComponent, build() returns the component, and its one method fills in SystemStatusActivity.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.SystemStatusContract;
import com.h3c.magic.router.mvp.ui.system.activity.SystemStatusActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * @Describe 系统状态Dagger2注入组件
 */
public interface SystemStatusComponent {

    void injectSystemStatusActivity(SystemStatusActivity activity);

    interface Builder {
        Builder view(SystemStatusContract.View view);

        Builder appComponent(AppComponent appComponent);

        SystemStatusComponent build();
    }
}
