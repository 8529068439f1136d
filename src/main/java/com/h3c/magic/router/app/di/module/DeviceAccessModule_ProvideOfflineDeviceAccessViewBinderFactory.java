/*
 * Yields the offline DeviceAccessViewBinder from
 * DeviceAccessModule.provideOfflineDeviceAccessViewBinder. A single shared factory serves all
 * requests, and each get() builds a new binder separate from the online one.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.ui.access.binder.DeviceAccessViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceAccessModule_ProvideOfflineDeviceAccessViewBinderFactory implements Factory<DeviceAccessViewBinder> {
  private static final DeviceAccessModule_ProvideOfflineDeviceAccessViewBinderFactory INSTANCE = new DeviceAccessModule_ProvideOfflineDeviceAccessViewBinderFactory();

  @Override
  public DeviceAccessViewBinder get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(DeviceAccessModule.provideOfflineDeviceAccessViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceAccessModule_ProvideOfflineDeviceAccessViewBinderFactory create() {
    return INSTANCE;
  }
}
