/*
 * Dagger factory for ShareSetModule.createDeviceItems: get() and the static provideDeviceItems()
 * each return a new empty Items list and throw NullPointerException on null. This class offers no
 * create() method.
 */
package com.h3c.magic.login.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.Items;

public final class ShareSetModule_ProvideListDeviceFactory implements Factory<Items> {
  private static final ShareSetModule_ProvideListDeviceFactory INSTANCE = new ShareSetModule_ProvideListDeviceFactory();

  @Override
  public Items get() {
    return Preconditions.checkNotNull(ShareSetModule.createDeviceItems(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Items provideDeviceItems() {
    return Preconditions.checkNotNull(ShareSetModule.createDeviceItems(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
