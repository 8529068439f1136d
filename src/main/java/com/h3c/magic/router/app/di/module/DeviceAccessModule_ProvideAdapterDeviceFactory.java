/*
 * Yields MultiTypeAdapter instances from DeviceAccessModule.provideDeviceAdapter. A single
 * stateless factory serves all callers, while each get() still builds a fresh adapter.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.MultiTypeAdapter;

public final class DeviceAccessModule_ProvideAdapterDeviceFactory implements Factory<MultiTypeAdapter> {
  /**
   * The factory keeps no per-use state, so create() can always hand back this one instance.
   */
  private static final DeviceAccessModule_ProvideAdapterDeviceFactory INSTANCE = new DeviceAccessModule_ProvideAdapterDeviceFactory();

  @Override
  public MultiTypeAdapter get() {
    return Preconditions.checkNotNull(DeviceAccessModule.provideDeviceAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceAccessModule_ProvideAdapterDeviceFactory create() {
    return INSTANCE;
  }
}
