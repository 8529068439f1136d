/*
 * Yields MultiTypeAdapter instances from DeviceAccessModule.provideAdapter, distinct from those of
 * provideDeviceAdapter.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.MultiTypeAdapter;

public final class DeviceAccessModule_ProvideAdapterFactory implements Factory<MultiTypeAdapter> {
  /**
   * Shared because the factory holds no state; each get() still returns a new adapter.
   */
  private static final DeviceAccessModule_ProvideAdapterFactory INSTANCE = new DeviceAccessModule_ProvideAdapterFactory();

  @Override
  public MultiTypeAdapter get() {
    return Preconditions.checkNotNull(DeviceAccessModule.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceAccessModule_ProvideAdapterFactory create() {
    return INSTANCE;
  }
}
