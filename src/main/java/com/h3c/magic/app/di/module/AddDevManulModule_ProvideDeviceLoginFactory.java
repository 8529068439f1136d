/*
 * Adapts the module's static login-callback method to a Provider. Each get fetches the view from
 * its provider, wraps it in a new callback, and throws NullPointerException if the module returns
 * null. Nothing is cached here, so two calls to get give two distinct callback objects unless a
 * caller wraps this factory in DoubleCheck.
 */
package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.contract.AddDevManulContract;
import com.h3c.magic.commonres.dialog.LoginDeviceDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link LoginDeviceDialog.IDeviceLogin} instances.
 */
public final class AddDevManulModule_ProvideDeviceLoginFactory
    implements Factory<LoginDeviceDialog.IDeviceLogin> {
  private final Provider<AddDevManulContract.View> viewProvider;

  public AddDevManulModule_ProvideDeviceLoginFactory(
      Provider<AddDevManulContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @SuppressWarnings("RedundantCast")
  @Override  
  public LoginDeviceDialog.IDeviceLogin get() {  
    return
        Preconditions.checkNotNull((LoginDeviceDialog.IDeviceLogin) AddDevManulModule.provideDeviceLogin(
            viewProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Adds nothing beyond the constructor; the component uses it to build the factory.
   */
  public static AddDevManulModule_ProvideDeviceLoginFactory create(
      Provider<AddDevManulContract.View> viewProvider) {
    return new AddDevManulModule_ProvideDeviceLoginFactory(viewProvider);
  }
}
