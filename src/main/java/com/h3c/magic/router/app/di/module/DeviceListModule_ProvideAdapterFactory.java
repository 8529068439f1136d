/*
 * Yields MultiTypeAdapter instances from DeviceListModule.provideAdapter. One stateless factory is
 * shared by all callers, and each get() returns a new adapter.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.MultiTypeAdapter;

public final class DeviceListModule_ProvideAdapterFactory implements Factory<MultiTypeAdapter> {
  private static final DeviceListModule_ProvideAdapterFactory INSTANCE = new DeviceListModule_ProvideAdapterFactory();

  @Override
  public MultiTypeAdapter get() {
    return Preconditions.checkNotNull(DeviceListModule.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceListModule_ProvideAdapterFactory create() {
    return INSTANCE;
  }
}
