/*
 * Supplies a MultiTypeAdapter to Dagger by calling the static GboostListModule.provideAdapter each
 * time get runs; no module instance or other dependency is needed.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.MultiTypeAdapter;

public final class GboostListModule_ProvideAdapterFactory implements Factory<MultiTypeAdapter> {
  /**
   * One shared object is enough because the factory keeps no state.
   */
  private static final GboostListModule_ProvideAdapterFactory INSTANCE = new GboostListModule_ProvideAdapterFactory();

  public static GboostListModule_ProvideAdapterFactory create() {
    return INSTANCE;
  }

  @Override
  public MultiTypeAdapter get() {
    // A null adapter throws NullPointerException with the quoted message instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(GboostListModule.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
