/*
 * Adapts the module's static dialog method to a Provider. On each get it pulls the view and the
 * login callback from their providers and passes both to the module. This factory caches nothing,
 * so each get builds a new LoginDeviceDialog. A null return from the module throws
 * NullPointerException with the fixed message.
 */
package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.contract.AddDevManulContract;
import com.h3c.magic.commonres.dialog.LoginDeviceDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link LoginDeviceDialog} instances.
 */
public final class AddDevManulModule_ProvideLoginDeviceDialogFactory
    implements Factory<LoginDeviceDialog> {
  private final Provider<AddDevManulContract.View> viewProvider;

  /**
   * When the component supplies a cached provider here, every dialog this factory creates shares
   * one callback object.
   */
  private final Provider<LoginDeviceDialog.IDeviceLogin> iDeviceLoginProvider;

  public AddDevManulModule_ProvideLoginDeviceDialogFactory(
      Provider<AddDevManulContract.View> viewProvider,
      Provider<LoginDeviceDialog.IDeviceLogin> iDeviceLoginProvider) {
    this.viewProvider = viewProvider;
    this.iDeviceLoginProvider = iDeviceLoginProvider;
  }

  @SuppressWarnings("RedundantCast")
  @Override  
  public LoginDeviceDialog get() {  
    return
        Preconditions.checkNotNull(
            (LoginDeviceDialog) AddDevManulModule.provideLoginDeviceDialog(
            viewProvider.get(), iDeviceLoginProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddDevManulModule_ProvideLoginDeviceDialogFactory create(
      Provider<AddDevManulContract.View> viewProvider, 
      Provider<LoginDeviceDialog.IDeviceLogin> iDeviceLoginProvider) {
    return new AddDevManulModule_ProvideLoginDeviceDialogFactory(
        viewProvider, iDeviceLoginProvider);
  }
}
