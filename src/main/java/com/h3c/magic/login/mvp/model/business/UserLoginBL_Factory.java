/*
 * Dagger factory that holds a provider for DeviceDiscoverBL. On each get call, it asks the
 * provider for an instance and passes it to a new UserLoginBL. create is a static shorthand for
 * the constructor.
 */
package com.h3c.magic.login.mvp.model.business;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLoginBL_Factory implements Factory<UserLoginBL> {
  private final Provider<DeviceDiscoverBL> deviceDiscoverBlProvider;

  public UserLoginBL_Factory(Provider<DeviceDiscoverBL> deviceDiscoverBlProvider) {
    this.deviceDiscoverBlProvider = deviceDiscoverBlProvider;
  }

  @Override
  public UserLoginBL get() {
    return new UserLoginBL(deviceDiscoverBlProvider.get());
  }

  public static UserLoginBL_Factory create(Provider<DeviceDiscoverBL> deviceDiscoverBlProvider) {
    return new UserLoginBL_Factory(deviceDiscoverBlProvider);
  }
}
