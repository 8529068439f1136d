/*
 * Supplies a String by reading it from the device-list view through DeviceListModule.provideGwSn.
 * The view comes from the held provider on each get(), so no value is cached in this factory.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.DeviceListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceListModule_ProvideGwSnFactory implements Factory<String> {
  private final Provider<DeviceListContract.View> viewProvider;

  public DeviceListModule_ProvideGwSnFactory(Provider<DeviceListContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public String get() {
    // A null from the view makes checkNotNull throw NullPointerException with this message,
    // halting injection.
    return Preconditions.checkNotNull(
        DeviceListModule.provideGwSn(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceListModule_ProvideGwSnFactory create(
      Provider<DeviceListContract.View> viewProvider) {
    return new DeviceListModule_ProvideGwSnFactory(viewProvider);
  }
}
