/*
 * Dagger factory for the empty Items list; get() and the static provideList() both call
 * DevicePermissionMgrModule.provideList and null-check the result, so the static method yields a
 * new list without needing a factory instance.
 */
package com.h3c.magic.login.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.Items;

public final class DevicePermissionMgrModule_ProvideListFactory implements Factory<Items> {
  static {
    new DevicePermissionMgrModule_ProvideListFactory();
  }

  @Override
  public Items get() {
    return Preconditions.checkNotNull(
        DevicePermissionMgrModule.provideList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Items provideList() {
    final Items proxyResult = DevicePermissionMgrModule.provideList();
    return Preconditions.checkNotNull(proxyResult, "Cannot return null from a non-@Nullable @Provides method");
  }
}
