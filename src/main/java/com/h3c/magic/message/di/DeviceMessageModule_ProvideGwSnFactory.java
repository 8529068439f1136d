/*
 * Adapts DeviceMessageModule.provideGwSn to a Factory whose input view comes from a provider.
 */
package com.h3c.magic.message.di;

import com.h3c.magic.message.mvp.contract.DeviceMessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceMessageModule_ProvideGwSnFactory implements Factory<String> {
  private final Provider<DeviceMessageContract.View> viewProvider;

  public DeviceMessageModule_ProvideGwSnFactory(
      Provider<DeviceMessageContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  /**
   * Not cached: each call reads the serial number again. A null serial throws NullPointerException
   * rather than being returned. Reuse comes from the DoubleCheck wrapper the component adds.
   */
  @Override
  public String get() {
    return Preconditions.checkNotNull(
        DeviceMessageModule.provideGwSn(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by the component; equivalent to the constructor.
   */
  public static DeviceMessageModule_ProvideGwSnFactory create(
      Provider<DeviceMessageContract.View> viewProvider) {
    return new DeviceMessageModule_ProvideGwSnFactory(viewProvider);
  }
}
