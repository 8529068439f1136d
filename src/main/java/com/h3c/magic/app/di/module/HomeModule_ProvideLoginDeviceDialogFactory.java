/*
 * Assembles the home screen's LoginDeviceDialog from two providers: one for the view whose
 * activity hosts the dialog, and one for the login callback. The constructor only stores the
 * providers. Both are resolved when get runs, so nothing is fetched until a dialog is requested.
 */
package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.contract.HomeContract;
import com.h3c.magic.commonres.dialog.LoginDeviceDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideLoginDeviceDialogFactory
    implements Factory<LoginDeviceDialog> {
  private final Provider<HomeContract.View> viewProvider;

  private final Provider<LoginDeviceDialog.IDeviceLogin> loginProvider;

  public HomeModule_ProvideLoginDeviceDialogFactory(
      Provider<HomeContract.View> viewProvider,
      Provider<LoginDeviceDialog.IDeviceLogin> loginProvider) {
    this.viewProvider = viewProvider;
    this.loginProvider = loginProvider;
  }

  @Override
  public LoginDeviceDialog get() {
    // The arguments are evaluated left to right, so the view provider runs before the login
    // provider. A null dialog throws.
    return Preconditions.checkNotNull(
        HomeModule.createLoginDeviceDialog(viewProvider.get(), loginProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvideLoginDeviceDialogFactory create(
      Provider<HomeContract.View> viewProvider,
      Provider<LoginDeviceDialog.IDeviceLogin> loginProvider) {
    return new HomeModule_ProvideLoginDeviceDialogFactory(viewProvider, loginProvider);
  }
}
