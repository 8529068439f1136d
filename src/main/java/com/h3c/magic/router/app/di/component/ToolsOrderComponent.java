/*
 * Wires the tool-ordering screen. A Builder takes the ToolsOrderContract view and the
 * AppComponent, build() returns the component, and its one method fills in ToolsOrderActivity.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.ToolsOrderContract;
import com.h3c.magic.router.mvp.ui.tools.activity.ToolsOrderActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * @Describe 工具排序Dagger2注入组件
 */
public interface ToolsOrderComponent {
    void injectToolsOrderActivity(ToolsOrderActivity activity);

    interface Builder {
        Builder setView(ToolsOrderContract.View view);

        Builder setAppComponent(AppComponent appComponent);

        ToolsOrderComponent build();
    }
}
