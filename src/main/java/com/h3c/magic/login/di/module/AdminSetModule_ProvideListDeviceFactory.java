/*
 * Supplies a new, empty device Items list from AdminSetModule.provideListDevice on every get. The
 * static proxy method returns the same kind of result without needing a factory instance.
 */
package com.h3c.magic.login.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.Items;

public final class AdminSetModule_ProvideListDeviceFactory implements Factory<Items> {
  private static final AdminSetModule_ProvideListDeviceFactory INSTANCE =
      new AdminSetModule_ProvideListDeviceFactory();

  @Override
  public Items get() {
    // A null list throws NullPointerException with this message.
    return Preconditions.checkNotNull(AdminSetModule.provideListDevice(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Items proxyProvideListDevice() {
    return Preconditions.checkNotNull(AdminSetModule.provideListDevice(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
