/*
 * Callback through which MeshRouterViewBinder reports a tapped router row's bean.
 */
package com.h3c.magic.router.mvp.ui.mesh.binder;

/**
 * description: 点击监听
 */
public interface MeshRouterClickListener {
    void onRouterClick(MeshRouterViewBinder.Bean bean);
}
