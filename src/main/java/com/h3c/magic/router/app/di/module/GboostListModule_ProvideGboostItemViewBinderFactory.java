/*
 * Supplies a GboostItemViewBinder by asking the GboostListModule given at construction for
 * provideItemViewBinder on each get call, so the module must be passed in before any get.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.ui.gboost.binder.GboostItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GboostListModule_ProvideGboostItemViewBinderFactory implements Factory<GboostItemViewBinder> {
  private final GboostListModule module;

  public GboostListModule_ProvideGboostItemViewBinderFactory(GboostListModule module) {
    this.module = module;
  }

  @Override
  public GboostItemViewBinder get() {
    // checkNotNull turns a null binder into a NullPointerException carrying the quoted message.
    return Preconditions.checkNotNull(module.provideItemViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GboostListModule_ProvideGboostItemViewBinderFactory create(GboostListModule module) {
    return new GboostListModule_ProvideGboostItemViewBinderFactory(module);
  }
}
