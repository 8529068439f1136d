/*
 * Returns a new MultiTypeAdapter on each get() from one shared factory that keeps no state.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.MultiTypeAdapter;

public final class TimingSetModule_ProvideAdapterFactory implements Factory<MultiTypeAdapter> {
  /**
   * Having no fields, the factory is safe to reuse, and create() always returns this one object.
   */
  private static final TimingSetModule_ProvideAdapterFactory INSTANCE =
      new TimingSetModule_ProvideAdapterFactory();

  public static TimingSetModule_ProvideAdapterFactory create() {
    return INSTANCE;
  }

  @Override
  public MultiTypeAdapter get() {
    MultiTypeAdapter instance = TimingSetModule.provideAdapter();
    // provideAdapter is called again per get(), so each request gets its own adapter.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
