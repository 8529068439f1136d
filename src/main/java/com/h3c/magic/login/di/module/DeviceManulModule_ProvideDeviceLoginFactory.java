/*
 * Dagger factory for the manual-login IDeviceLogin callback: it keeps a DeviceManulContract.View
 * provider and, on get(), passes that view to DeviceManulModule.provideDeviceLogin, while create()
 * wraps the provider.
 */
package com.h3c.magic.login.di.module;

import com.h3c.magic.commonres.dialog.LoginDeviceDialog;
import com.h3c.magic.login.mvp.contract.DeviceManulContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceManulModule_ProvideDeviceLoginFactory implements Factory<LoginDeviceDialog.IDeviceLogin> {
  private final Provider<DeviceManulContract.View> viewProvider;

  public DeviceManulModule_ProvideDeviceLoginFactory(Provider<DeviceManulContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public LoginDeviceDialog.IDeviceLogin get() {
    // Every call builds a new callback bound to the view fetched at that moment; a null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        DeviceManulModule.provideDeviceLogin(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceManulModule_ProvideDeviceLoginFactory create(
      Provider<DeviceManulContract.View> viewProvider) {
    return new DeviceManulModule_ProvideDeviceLoginFactory(viewProvider);
  }
}
