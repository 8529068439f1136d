/*
 * Dagger factory for the device login callback. get resolves the view from viewProvider, then
 * DeviceModule.createDeviceLogin wraps it so that a password given to onLogin reaches that view's
 * loginDevice.
 */
package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.contract.DeviceContract;
import com.h3c.magic.commonres.dialog.LoginDeviceDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceModule_ProvideDeviceLoginFactory
    implements Factory<LoginDeviceDialog.IDeviceLogin> {
  private final Provider<DeviceContract.View> viewProvider;

  public DeviceModule_ProvideDeviceLoginFactory(Provider<DeviceContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public LoginDeviceDialog.IDeviceLogin get() {
    // The view is fetched on every get, so each new callback is bound to whatever view the
    // provider returns at that moment.
    return Preconditions.checkNotNull(
        DeviceModule.createDeviceLogin(viewProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceModule_ProvideDeviceLoginFactory create(
      Provider<DeviceContract.View> viewProvider) {
    return new DeviceModule_ProvideDeviceLoginFactory(viewProvider);
  }
}
