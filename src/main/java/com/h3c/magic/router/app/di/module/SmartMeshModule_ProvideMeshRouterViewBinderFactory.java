/*
 * Supplies a MeshRouterViewBinder via SmartMeshModule.provideMeshRouterViewBinder. The factory
 * holds no provider, so create() hands back one shared INSTANCE, while each get() returns a newly
 * constructed binder that is checked against null.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.ui.mesh.binder.MeshRouterViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SmartMeshModule_ProvideMeshRouterViewBinderFactory implements Factory<MeshRouterViewBinder> {
  private static final SmartMeshModule_ProvideMeshRouterViewBinderFactory INSTANCE = new SmartMeshModule_ProvideMeshRouterViewBinderFactory();

  @Override
  public MeshRouterViewBinder get() {
    return Preconditions.checkNotNull(
        SmartMeshModule.provideMeshRouterViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SmartMeshModule_ProvideMeshRouterViewBinderFactory create() {
    return INSTANCE;
  }
}
