/*
 * Supplies an empty Items list from DeviceAccessModule.provideListDevice, either through get() or
 * through the static provideListDevice(), which performs the same null check without needing a
 * factory instance.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.Items;

public final class DeviceAccessModule_ProvideListDeviceFactory implements Factory<Items> {
  static {
    new DeviceAccessModule_ProvideListDeviceFactory();
  }

  @Override
  public Items get() {
    // Each call yields a new, separate list, so code that must share one list has to keep and pass
    // on a single result.
    return Preconditions.checkNotNull(DeviceAccessModule.provideListDevice(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Items provideListDevice() {
    return Preconditions.checkNotNull(DeviceAccessModule.provideListDevice(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
