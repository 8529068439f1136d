/*
 * Supplies the device list adapter by calling AdminSetModule.provideAdapterDevice on each get, so
 * every call returns a new adapter. The factory holds no state and is shared as one static
 * instance.
 */
package com.h3c.magic.login.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.MultiTypeAdapter;

public final class AdminSetModule_ProvideAdapterDeviceFactory
    implements Factory<MultiTypeAdapter> {
  private static final AdminSetModule_ProvideAdapterDeviceFactory INSTANCE =
      new AdminSetModule_ProvideAdapterDeviceFactory();

  @Override
  public MultiTypeAdapter get() {
    MultiTypeAdapter adapter = AdminSetModule.provideAdapterDevice();
    // A null result throws NullPointerException with this message rather than handing null to the
    // caller.
    return Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AdminSetModule_ProvideAdapterDeviceFactory create() {
    return INSTANCE;
  }
}
