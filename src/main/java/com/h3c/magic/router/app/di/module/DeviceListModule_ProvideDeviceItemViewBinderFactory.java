/*
 * Yields DeviceItemViewBinder instances from DeviceListModule.provideDeviceItemViewBinder. A
 * single shared factory serves every request, each get() constructing a new binder.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.ui.devicelist.itemview.DeviceItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceListModule_ProvideDeviceItemViewBinderFactory implements Factory<DeviceItemViewBinder> {
  private static final DeviceListModule_ProvideDeviceItemViewBinderFactory INSTANCE = new DeviceListModule_ProvideDeviceItemViewBinderFactory();

  @Override
  public DeviceItemViewBinder get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(DeviceListModule.provideDeviceItemViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceListModule_ProvideDeviceItemViewBinderFactory create() {
    return INSTANCE;
  }
}
