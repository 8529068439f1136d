/*
 * Supplies a String by reading it from the device-access view through
 * DeviceAccessModule.provideGwSn. The view is fetched from the provider on every get(), so the
 * value reflects the view current at that moment.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.DeviceAccessContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceAccessModule_ProvideGwSnFactory implements Factory<String> {
  private final Provider<DeviceAccessContract.View> viewProvider;

  public DeviceAccessModule_ProvideGwSnFactory(Provider<DeviceAccessContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public String get() {
    // If the view reports null, checkNotNull throws NullPointerException with this message,
    // stopping injection.
    return Preconditions.checkNotNull(
        DeviceAccessModule.provideGwSn(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceAccessModule_ProvideGwSnFactory create(
      Provider<DeviceAccessContract.View> viewProvider) {
    return new DeviceAccessModule_ProvideGwSnFactory(viewProvider);
  }
}
