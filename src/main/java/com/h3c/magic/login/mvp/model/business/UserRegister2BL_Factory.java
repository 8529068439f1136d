/*
 * Creates a UserRegister2BL from a DeviceDiscoverBL taken from the provider on every get() call;
 * create() only wraps the provider.
 */
package com.h3c.magic.login.mvp.model.business;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserRegister2BL_Factory implements Factory<UserRegister2BL> {
  private final Provider<DeviceDiscoverBL> deviceDiscoverBLProvider;

  public UserRegister2BL_Factory(Provider<DeviceDiscoverBL> deviceDiscoverBLProvider) {
    this.deviceDiscoverBLProvider = deviceDiscoverBLProvider;
  }

  @Override
  public UserRegister2BL get() {
    // No field injection is needed, because the constructor takes the only dependency.
    return new UserRegister2BL(deviceDiscoverBLProvider.get());
  }

  public static UserRegister2BL_Factory create(
      Provider<DeviceDiscoverBL> deviceDiscoverBLProvider) {
    return new UserRegister2BL_Factory(deviceDiscoverBLProvider);
  }
}
