/*
 * Yields MultiTypeAdapter instances from DeviceLogModule.provideAdapter. The static builder needs
 * no module instance, so one shared factory serves every request with a new adapter per get().
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.MultiTypeAdapter;

public final class DeviceLogModule_ProvideAdapterFactory implements Factory<MultiTypeAdapter> {
  private static final DeviceLogModule_ProvideAdapterFactory INSTANCE = new DeviceLogModule_ProvideAdapterFactory();

  @Override
  public MultiTypeAdapter get() {
    return Preconditions.checkNotNull(DeviceLogModule.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceLogModule_ProvideAdapterFactory create() {
    return INSTANCE;
  }
}
