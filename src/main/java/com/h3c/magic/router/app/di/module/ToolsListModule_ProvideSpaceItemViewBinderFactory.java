/*
 * Returns a new SpaceItemViewBinder on each get() from one shared factory that needs no
 * dependencies.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.ui.tools.binder.SpaceItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolsListModule_ProvideSpaceItemViewBinderFactory
    implements Factory<SpaceItemViewBinder> {
  /**
   * No fields are held, so create() can return this single instance to every caller.
   */
  private static final ToolsListModule_ProvideSpaceItemViewBinderFactory INSTANCE =
      new ToolsListModule_ProvideSpaceItemViewBinderFactory();

  public static ToolsListModule_ProvideSpaceItemViewBinderFactory create() {
    return INSTANCE;
  }

  @Override
  public SpaceItemViewBinder get() {
    SpaceItemViewBinder instance = ToolsListModule.provideSpaceItemViewBinder();
    // Each get() calls the module again, giving each request a separate binder.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
