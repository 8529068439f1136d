/*
 * Wires the smart-mesh screen. A Builder takes the SmartMeshContract view and the AppComponent,
 * build() returns the component, and its single method fills in SmartMeshActivity.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.SmartMeshContract;
import com.h3c.magic.router.mvp.ui.mesh.activity.SmartMeshActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * @Describe 智能组网 Dagger2注入组件
 */
public interface SmartMeshComponent {
    void injectSmartMeshActivity(SmartMeshActivity activity);

    interface Builder {
        Builder setView(SmartMeshContract.View view);

        Builder setAppComponent(AppComponent appComponent);

        SmartMeshComponent build();
    }
}
