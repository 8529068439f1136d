/*
 * Supplies a WaitDialog for the user edit screen: get() pulls the current UserEditContract.View
 * from the provider and passes it to UserEditModule.createWaitDialog, which wraps that view's
 * activity in a new dialog.
 */
package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.contract.UserEditContract;
import com.h3c.magic.commonres.dialog.WaitDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserEditModule_ProvideWaitDialogFactory implements Factory<WaitDialog> {
  private final Provider<UserEditContract.View> viewProvider;

  public UserEditModule_ProvideWaitDialogFactory(
      Provider<UserEditContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WaitDialog get() {
    // Each get() builds a separate dialog, and a null result would raise a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        UserEditModule.createWaitDialog(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserEditModule_ProvideWaitDialogFactory create(
      Provider<UserEditContract.View> viewProvider) {
    return new UserEditModule_ProvideWaitDialogFactory(viewProvider);
  }
}
