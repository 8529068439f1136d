package com.h3c.magic.login.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.login.mvp.contract.UserLoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates the login screen's WaitDialog. Each get fetches the view from its provider and calls
 * LoginModule.createWaitDialog. Nothing is cached, so repeated calls make separate dialogs unless
 * a caching provider wraps this factory.
 */
public final class LoginModule_ProvideWaitDialogFactory implements Factory<WaitDialog> {
  private final Provider<UserLoginContract.View> viewProvider;

  public LoginModule_ProvideWaitDialogFactory(Provider<UserLoginContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WaitDialog get() {
    // A null dialog throws NullPointerException with this message.
    return Preconditions.checkNotNull(LoginModule.createWaitDialog(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginModule_ProvideWaitDialogFactory create(Provider<UserLoginContract.View> viewProvider) {
    return new LoginModule_ProvideWaitDialogFactory(viewProvider);
  }
}
