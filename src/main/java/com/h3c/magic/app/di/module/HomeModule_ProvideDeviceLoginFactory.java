/*
 * Dagger factory for the home screen's LoginDeviceDialog.IDeviceLogin. get resolves the view from
 * viewProvider and passes it to HomeModule.createDeviceLogin, which returns a new callback each
 * time.
 */
package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.contract.HomeContract;
import com.h3c.magic.commonres.dialog.LoginDeviceDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideDeviceLoginFactory
    implements Factory<LoginDeviceDialog.IDeviceLogin> {
  private final Provider<HomeContract.View> viewProvider;

  public HomeModule_ProvideDeviceLoginFactory(Provider<HomeContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public LoginDeviceDialog.IDeviceLogin get() {
    // Results are not cached, so two get calls give two callback objects, each tied to the view
    // that was current at its call.
    return Preconditions.checkNotNull(
        HomeModule.createDeviceLogin(viewProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvideDeviceLoginFactory create(
      Provider<HomeContract.View> viewProvider) {
    return new HomeModule_ProvideDeviceLoginFactory(viewProvider);
  }
}
