/*
 * Builds the device login dialog from two providers. The view provider supplies the host activity,
 * and the login provider supplies the callback that forwards a password to the view. The
 * constructor only stores the providers, and both are resolved inside get, so nothing is fetched
 * until a dialog is requested.
 */
package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.contract.DeviceContract;
import com.h3c.magic.commonres.dialog.LoginDeviceDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceModule_ProvideLoginDeviceDialogFactory
    implements Factory<LoginDeviceDialog> {
  private final Provider<DeviceContract.View> viewProvider;

  private final Provider<LoginDeviceDialog.IDeviceLogin> loginProvider;

  public DeviceModule_ProvideLoginDeviceDialogFactory(
      Provider<DeviceContract.View> viewProvider,
      Provider<LoginDeviceDialog.IDeviceLogin> loginProvider) {
    this.viewProvider = viewProvider;
    this.loginProvider = loginProvider;
  }

  @Override
  public LoginDeviceDialog get() {
    // Java evaluates the arguments left to right, so the view is resolved before the callback.
    // Each get makes a new dialog, so a caller that needs one shared dialog must keep it.
    return Preconditions.checkNotNull(
        DeviceModule.createLoginDeviceDialog(viewProvider.get(), loginProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceModule_ProvideLoginDeviceDialogFactory create(
      Provider<DeviceContract.View> viewProvider,
      Provider<LoginDeviceDialog.IDeviceLogin> loginProvider) {
    return new DeviceModule_ProvideLoginDeviceDialogFactory(viewProvider, loginProvider);
  }
}
