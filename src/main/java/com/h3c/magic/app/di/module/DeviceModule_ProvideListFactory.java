/*
 * Supplies the empty Items list for the device screen. The single INSTANCE is shared because the
 * factory holds nothing, but every get returns a new list from DeviceModule.createItems.
 */
package com.h3c.magic.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.Items;

public final class DeviceModule_ProvideListFactory implements Factory<Items> {
  private static final DeviceModule_ProvideListFactory INSTANCE = new DeviceModule_ProvideListFactory();

  @Override
  public Items get() {
    return Preconditions.checkNotNull(
        DeviceModule.createItems(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceModule_ProvideListFactory create() {
    return INSTANCE;
  }
}
