/*
 * Returns a new, empty MultiTypeAdapter from the module on each get through one shared factory
 * instance that has no fields; a null result throws NullPointerException.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.MultiTypeAdapter;

public final class AdvancedSetModule_ProvideAdapterFactory implements Factory<MultiTypeAdapter> {
  private static final AdvancedSetModule_ProvideAdapterFactory INSTANCE = new AdvancedSetModule_ProvideAdapterFactory();

  public static AdvancedSetModule_ProvideAdapterFactory create() {
    return INSTANCE;
  }

  @Override
  public MultiTypeAdapter get() {
    return Preconditions.checkNotNull(AdvancedSetModule.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
