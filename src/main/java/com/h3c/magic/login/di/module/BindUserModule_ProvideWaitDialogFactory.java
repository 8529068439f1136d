/*
 * Dagger factory for the bind-user WaitDialog: it holds a provider of BindUserContract.View and,
 * on get(), hands the view to BindUserModule.provideWaitDialog, while create() builds the factory
 * from that provider.
 */
package com.h3c.magic.login.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.login.mvp.contract.BindUserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindUserModule_ProvideWaitDialogFactory implements Factory<WaitDialog> {
  private final Provider<BindUserContract.View> viewProvider;

  public BindUserModule_ProvideWaitDialogFactory(Provider<BindUserContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WaitDialog get() {
    // The view is fetched from the provider on every call and a new dialog is built each time; a
    // null result throws NullPointerException.
    return Preconditions.checkNotNull(
        BindUserModule.provideWaitDialog(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BindUserModule_ProvideWaitDialogFactory create(
      Provider<BindUserContract.View> viewProvider) {
    return new BindUserModule_ProvideWaitDialogFactory(viewProvider);
  }
}
