/*
 * Stateless Dagger factory for the device screen's MultiTypeAdapter. One shared INSTANCE serves
 * every create call, while each get still asks DeviceModule.createAdapter for a new adapter.
 */
package com.h3c.magic.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.MultiTypeAdapter;

public final class DeviceModule_ProvideAdapterFactory implements Factory<MultiTypeAdapter> {
  private static final DeviceModule_ProvideAdapterFactory INSTANCE =
      new DeviceModule_ProvideAdapterFactory();

  @Override
  public MultiTypeAdapter get() {
    return Preconditions.checkNotNull(
        DeviceModule.createAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceModule_ProvideAdapterFactory create() {
    return INSTANCE;
  }
}
