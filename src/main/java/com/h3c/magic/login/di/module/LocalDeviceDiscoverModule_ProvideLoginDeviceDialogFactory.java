/*
 * Supplies a LoginDeviceDialog to Dagger: get() pulls the current view and device-login callback
 * from their providers, passes both to LocalDeviceDiscoverModule.provideLoginDeviceDialog, and
 * rejects a null result with a NullPointerException carrying the message shown. Providers are
 * resolved on each get(), not at construction.
 */
package com.h3c.magic.login.di.module;

import com.h3c.magic.commonres.dialog.LoginDeviceDialog;
import com.h3c.magic.login.mvp.contract.LocalDeviceDiscoverContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalDeviceDiscoverModule_ProvideLoginDeviceDialogFactory implements Factory<LoginDeviceDialog> {
  private final Provider<LocalDeviceDiscoverContract.View> viewProvider;

  private final Provider<LoginDeviceDialog.IDeviceLogin> loginDeviceDialogProvider;

  public LocalDeviceDiscoverModule_ProvideLoginDeviceDialogFactory(
      Provider<LocalDeviceDiscoverContract.View> viewProvider,
      Provider<LoginDeviceDialog.IDeviceLogin> loginDeviceDialogProvider) {
    this.viewProvider = viewProvider;
    this.loginDeviceDialogProvider = loginDeviceDialogProvider;
  }

  @Override
  public LoginDeviceDialog get() {
    // The view is fetched before the callback, and a null from the module method fails here rather
    // than reaching the field being injected.
    return Preconditions.checkNotNull(
        LocalDeviceDiscoverModule.provideLoginDeviceDialog(viewProvider.get(), loginDeviceDialogProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalDeviceDiscoverModule_ProvideLoginDeviceDialogFactory create(
      Provider<LocalDeviceDiscoverContract.View> viewProvider,
      Provider<LoginDeviceDialog.IDeviceLogin> loginDeviceDialogProvider) {
    return new LocalDeviceDiscoverModule_ProvideLoginDeviceDialogFactory(viewProvider, loginDeviceDialogProvider);
  }
}
