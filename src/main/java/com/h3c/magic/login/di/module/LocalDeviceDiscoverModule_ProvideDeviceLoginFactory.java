/*
 * Dagger factory for the discovery screen's IDeviceLogin callback: it keeps a
 * LocalDeviceDiscoverContract.View provider and, on get(), passes the view to
 * LocalDeviceDiscoverModule.provideDeviceLogin, while create() wraps the provider.
 */
package com.h3c.magic.login.di.module;

import com.h3c.magic.commonres.dialog.LoginDeviceDialog;
import com.h3c.magic.login.mvp.contract.LocalDeviceDiscoverContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalDeviceDiscoverModule_ProvideDeviceLoginFactory implements Factory<LoginDeviceDialog.IDeviceLogin> {
  private final Provider<LocalDeviceDiscoverContract.View> viewProvider;

  public LocalDeviceDiscoverModule_ProvideDeviceLoginFactory(
      Provider<LocalDeviceDiscoverContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public LoginDeviceDialog.IDeviceLogin get() {
    // Every call makes a new callback that forwards passwords to the view fetched at that moment;
    // a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        LocalDeviceDiscoverModule.provideDeviceLogin(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalDeviceDiscoverModule_ProvideDeviceLoginFactory create(
      Provider<LocalDeviceDiscoverContract.View> viewProvider) {
    return new LocalDeviceDiscoverModule_ProvideDeviceLoginFactory(viewProvider);
  }
}
