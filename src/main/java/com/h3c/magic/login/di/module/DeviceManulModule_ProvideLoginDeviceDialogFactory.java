/*
 * Dagger factory for the manual-login LoginDeviceDialog: it holds providers for the view and the
 * IDeviceLogin callback and, on get(), passes both results to
 * DeviceManulModule.provideLoginDeviceDialog, while create() builds the factory from the two
 * providers.
 */
package com.h3c.magic.login.di.module;

import com.h3c.magic.commonres.dialog.LoginDeviceDialog;
import com.h3c.magic.login.mvp.contract.DeviceManulContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceManulModule_ProvideLoginDeviceDialogFactory implements Factory<LoginDeviceDialog> {
  private final Provider<DeviceManulContract.View> viewProvider;

  private final Provider<LoginDeviceDialog.IDeviceLogin> deviceLoginProvider;

  public DeviceManulModule_ProvideLoginDeviceDialogFactory(Provider<DeviceManulContract.View> viewProvider,
      Provider<LoginDeviceDialog.IDeviceLogin> deviceLoginProvider) {
    this.viewProvider = viewProvider;
    this.deviceLoginProvider = deviceLoginProvider;
  }

  @Override
  public LoginDeviceDialog get() {
    // The view is fetched before the callback, because Java evaluates arguments left to right;
    // both providers are asked again on each call, so whether dialogs share one callback depends
    // on how deviceLoginProvider is bound.
    return Preconditions.checkNotNull(
        DeviceManulModule.provideLoginDeviceDialog(viewProvider.get(), deviceLoginProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceManulModule_ProvideLoginDeviceDialogFactory create(
      Provider<DeviceManulContract.View> viewProvider,
      Provider<LoginDeviceDialog.IDeviceLogin> deviceLoginProvider) {
    return new DeviceManulModule_ProvideLoginDeviceDialogFactory(viewProvider, deviceLoginProvider);
  }
}
