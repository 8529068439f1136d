/*
 * Supplies a MultiTypeAdapter via WifiBandwidthSetModule.provideAdapter, which creates a new
 * adapter each time, so every get() returns a distinct instance.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.MultiTypeAdapter;

public final class WifiBandwidthSetModule_ProvideAdapterFactory implements Factory<MultiTypeAdapter> {
  /**
   * The factory has no dependencies, so create() always returns this one shared instance.
   */
  private static final WifiBandwidthSetModule_ProvideAdapterFactory INSTANCE = new WifiBandwidthSetModule_ProvideAdapterFactory();

  @Override
  public MultiTypeAdapter get() {
    return Preconditions.checkNotNull(WifiBandwidthSetModule.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WifiBandwidthSetModule_ProvideAdapterFactory create() {
    return INSTANCE;
  }
}
