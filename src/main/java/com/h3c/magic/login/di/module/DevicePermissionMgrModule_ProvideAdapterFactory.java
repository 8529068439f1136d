/*
 * Dagger factory for the MultiTypeAdapter: get() calls DevicePermissionMgrModule.provideAdapter
 * and null-checks the result.
 */
package com.h3c.magic.login.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.MultiTypeAdapter;

public final class DevicePermissionMgrModule_ProvideAdapterFactory implements Factory<MultiTypeAdapter> {
  /**
   * The factory is stateless, so create() hands out this single instance; each get() still returns
   * a new adapter.
   */
  private static final DevicePermissionMgrModule_ProvideAdapterFactory INSTANCE = new DevicePermissionMgrModule_ProvideAdapterFactory();

  @Override
  public MultiTypeAdapter get() {
    return Preconditions.checkNotNull(
        DevicePermissionMgrModule.provideAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DevicePermissionMgrModule_ProvideAdapterFactory create() {
    return INSTANCE;
  }
}
