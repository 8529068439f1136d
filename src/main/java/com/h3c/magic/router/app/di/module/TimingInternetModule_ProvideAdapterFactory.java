/*
 * Hands out a new MultiTypeAdapter on each get() through a single stateless factory object.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.MultiTypeAdapter;

public final class TimingInternetModule_ProvideAdapterFactory implements Factory<MultiTypeAdapter> {
  /**
   * The factory has no fields, so this one instance serves every caller of create().
   */
  private static final TimingInternetModule_ProvideAdapterFactory INSTANCE =
      new TimingInternetModule_ProvideAdapterFactory();

  public static TimingInternetModule_ProvideAdapterFactory create() {
    return INSTANCE;
  }

  @Override
  public MultiTypeAdapter get() {
    MultiTypeAdapter instance = TimingInternetModule.provideAdapter();
    // Each get() calls provideAdapter again, so two requests receive two different adapters.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
