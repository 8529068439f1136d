/*
 * Dagger factory for the authcode WaitDialog: it holds a provider of AuthcodeContract.View and, on
 * get(), passes the view to AuthcodeModule.provideWaitDialog, while create() builds the factory
 * from that provider.
 */
package com.h3c.magic.login.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.login.mvp.contract.AuthcodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthcodeModule_ProvideWaitDialogFactory implements Factory<WaitDialog> {
  private final Provider<AuthcodeContract.View> viewProvider;

  public AuthcodeModule_ProvideWaitDialogFactory(Provider<AuthcodeContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WaitDialog get() {
    // Each call fetches the view again and builds a new dialog; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        AuthcodeModule.provideWaitDialog(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthcodeModule_ProvideWaitDialogFactory create(
      Provider<AuthcodeContract.View> viewProvider) {
    return new AuthcodeModule_ProvideWaitDialogFactory(viewProvider);
  }
}
