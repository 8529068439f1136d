/*
 * Supplies the device-log view by asking the held module instance for the view it was constructed
 * with. Every get() returns that same view object, since the module keeps a single reference.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.DeviceLogContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceLogModule_ProvideDeviceLogViewFactory implements Factory<DeviceLogContract.View> {
  private final DeviceLogModule module;

  public DeviceLogModule_ProvideDeviceLogViewFactory(DeviceLogModule module) {
    this.module = module;
  }

  @Override
  public DeviceLogContract.View get() {
    // A module built with a null view fails here with NullPointerException when the view is first
    // requested.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceLogModule_ProvideDeviceLogViewFactory create(DeviceLogModule module) {
    return new DeviceLogModule_ProvideDeviceLogViewFactory(module);
  }
}
