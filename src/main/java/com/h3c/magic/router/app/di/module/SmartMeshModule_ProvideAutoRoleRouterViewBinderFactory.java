/*
 * Supplies an AutoRoleRouterViewBinder through SmartMeshModule.provideAutoRoleRouterViewBinder.
 * create() returns the one stateless INSTANCE, while get() builds a new binder each time.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.ui.mesh.binder.AutoRoleRouterViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SmartMeshModule_ProvideAutoRoleRouterViewBinderFactory implements Factory<AutoRoleRouterViewBinder> {
  private static final SmartMeshModule_ProvideAutoRoleRouterViewBinderFactory INSTANCE = new SmartMeshModule_ProvideAutoRoleRouterViewBinderFactory();

  @Override
  public AutoRoleRouterViewBinder get() {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(
        SmartMeshModule.provideAutoRoleRouterViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SmartMeshModule_ProvideAutoRoleRouterViewBinderFactory create() {
    return INSTANCE;
  }
}
