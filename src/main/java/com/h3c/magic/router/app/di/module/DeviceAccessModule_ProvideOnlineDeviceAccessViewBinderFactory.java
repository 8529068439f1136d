/*
 * Yields the online DeviceAccessViewBinder from
 * DeviceAccessModule.provideOnlineDeviceAccessViewBinder. The shared factory instance builds a new
 * binder per get(), never the same object as the offline binder.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.ui.access.binder.DeviceAccessViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceAccessModule_ProvideOnlineDeviceAccessViewBinderFactory implements Factory<DeviceAccessViewBinder> {
  private static final DeviceAccessModule_ProvideOnlineDeviceAccessViewBinderFactory INSTANCE = new DeviceAccessModule_ProvideOnlineDeviceAccessViewBinderFactory();

  @Override
  public DeviceAccessViewBinder get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(DeviceAccessModule.provideOnlineDeviceAccessViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceAccessModule_ProvideOnlineDeviceAccessViewBinderFactory create() {
    return INSTANCE;
  }
}
