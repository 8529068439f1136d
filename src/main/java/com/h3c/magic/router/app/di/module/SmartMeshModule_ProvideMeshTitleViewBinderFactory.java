/*
 * Supplies a MeshTitleViewBinder via SmartMeshModule.provideMeshTitleViewBinder. The factory holds
 * no provider, so create() hands back one shared INSTANCE, while each get() returns a newly
 * constructed binder that is checked against null.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.ui.mesh.binder.MeshTitleViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SmartMeshModule_ProvideMeshTitleViewBinderFactory implements Factory<MeshTitleViewBinder> {
  private static final SmartMeshModule_ProvideMeshTitleViewBinderFactory INSTANCE = new SmartMeshModule_ProvideMeshTitleViewBinderFactory();

  @Override
  public MeshTitleViewBinder get() {
    return Preconditions.checkNotNull(
        SmartMeshModule.provideMeshTitleViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SmartMeshModule_ProvideMeshTitleViewBinderFactory create() {
    return INSTANCE;
  }
}
