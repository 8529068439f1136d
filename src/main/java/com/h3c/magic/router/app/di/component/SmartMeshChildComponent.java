/*
 * Wires the mesh child-router screen. A Builder takes the SmartMeshChildContract view and the
 * AppComponent, build() returns the component, and its one method fills in MeshChildRouterAty.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.SmartMeshChildContract;
import com.h3c.magic.router.mvp.ui.mesh.activity.MeshChildRouterAty;
import com.jess.arms.di.component.AppComponent;

/**
 * @Describe router组件 Dagger2注入组件
 */
public interface SmartMeshChildComponent {
    void injectMeshChildRouterAty(MeshChildRouterAty activity);

    interface Builder {
        Builder setView(SmartMeshChildContract.View view);

        Builder setAppComponent(AppComponent appComponent);

        SmartMeshChildComponent build();
    }
}
