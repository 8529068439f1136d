/*
 * Wires the mesh node signal screen. A Builder takes the SmartMeshSignalContract view and the
 * AppComponent, build() returns the component, and its one method fills in MeshNodeSignalAty.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.SmartMeshSignalContract;
import com.h3c.magic.router.mvp.ui.mesh.activity.MeshNodeSignalAty;
import com.jess.arms.di.component.AppComponent;

/**
 * @Describe 智能组网信号 Dagger2注入组件
 *
 */
public interface SmartMeshSignalComponent {
    void injectMeshNodeSignalAty(MeshNodeSignalAty activity);

    interface Builder{
        Builder setView(SmartMeshSignalContract.View view);

        Builder setAppComponent(AppComponent appComponent);

        SmartMeshSignalComponent build();
    }
}
