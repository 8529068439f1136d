/*
 * Returns a new SelectItemViewBinder on each get() from one shared factory that needs no
 * dependencies.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.ui.tools.binder.SelectItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolsListModule_ProvideSelectItemViewBinderFactory
    implements Factory<SelectItemViewBinder> {
  /**
   * The factory keeps no state, so this one instance serves every create() call.
   */
  private static final ToolsListModule_ProvideSelectItemViewBinderFactory INSTANCE =
      new ToolsListModule_ProvideSelectItemViewBinderFactory();

  public static ToolsListModule_ProvideSelectItemViewBinderFactory create() {
    return INSTANCE;
  }

  @Override
  public SelectItemViewBinder get() {
    SelectItemViewBinder instance = ToolsListModule.provideSelectItemViewBinder();
    // provideSelectItemViewBinder runs again per get(), so each request receives a separate
    // binder.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
