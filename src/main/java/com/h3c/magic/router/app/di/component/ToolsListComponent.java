/*
 * Wires the tools-list screen. A Builder takes the ToolsListContract view and the AppComponent,
 * build() returns the component, and its one method fills in ToolsListActivity.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.ToolsListContract;
import com.h3c.magic.router.mvp.ui.tools.activity.ToolsListActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * @Describe 工具列表Dagger2注入组件
 */
public interface ToolsListComponent {
    void injectToolsListActivity(ToolsListActivity activity);

    interface Builder {
        Builder setView(ToolsListContract.View view);

        Builder setAppComponent(AppComponent appComponent);

        ToolsListComponent build();
    }
}
