/*
 * Dagger factory for the loading dialog of the UserForgetpwd2Contract screen: it keeps a view
 * provider and, on get(), passes the view to Forgetpwd2Module.provideLoadingDialog, while create()
 * wraps the provider.
 */
package com.h3c.magic.login.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.login.mvp.contract.UserForgetpwd2Contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Forgetpwd2Module_ProvideLoadingDialogFactory implements Factory<WaitDialog> {
  private final Provider<UserForgetpwd2Contract.View> viewProvider;

  public Forgetpwd2Module_ProvideLoadingDialogFactory(
      Provider<UserForgetpwd2Contract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WaitDialog get() {
    // The view is fetched on every call and a new WaitDialog is returned each time; a null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        Forgetpwd2Module.provideLoadingDialog(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Forgetpwd2Module_ProvideLoadingDialogFactory create(
      Provider<UserForgetpwd2Contract.View> viewProvider) {
    return new Forgetpwd2Module_ProvideLoadingDialogFactory(viewProvider);
  }
}
