package com.h3c.magic.login.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.login.mvp.contract.UserRegister2Contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates the second registration screen's WaitDialog. Each get fetches the view and calls
 * Register2Module.createWaitDialog. DaggerUserRegister2Component wraps this factory in
 * DoubleCheck, so only one dialog is built for each component.
 */
public final class Register2Module_ProvideWaitDialogFactory implements Factory<WaitDialog> {
  private final Provider<UserRegister2Contract.View> viewProvider;

  public Register2Module_ProvideWaitDialogFactory(
      Provider<UserRegister2Contract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WaitDialog get() {
    // The view's activity is read here, on first get, not when the factory is created.
    return Preconditions.checkNotNull(Register2Module.createWaitDialog(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Register2Module_ProvideWaitDialogFactory create(
      Provider<UserRegister2Contract.View> viewProvider) {
    return new Register2Module_ProvideWaitDialogFactory(viewProvider);
  }
}
