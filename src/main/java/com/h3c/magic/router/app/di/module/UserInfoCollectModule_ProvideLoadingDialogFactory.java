/*
 * Supplies a WaitDialog for the user-info screen by resolving the view on each get() and handing
 * it to UserInfoCollectModule.createWaitDialog.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.UserInfoCollectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInfoCollectModule_ProvideLoadingDialogFactory implements Factory<WaitDialog> {
  private final Provider<UserInfoCollectContract.View> viewProvider;

  public UserInfoCollectModule_ProvideLoadingDialogFactory(
      Provider<UserInfoCollectContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WaitDialog get() {
    // createWaitDialog constructs a new dialog on every call, so each get() yields a fresh
    // WaitDialog rather than a shared one, built from the view's current activity.
    return Preconditions.checkNotNull(UserInfoCollectModule.createWaitDialog(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserInfoCollectModule_ProvideLoadingDialogFactory create(
      Provider<UserInfoCollectContract.View> viewProvider) {
    return new UserInfoCollectModule_ProvideLoadingDialogFactory(viewProvider);
  }
}
