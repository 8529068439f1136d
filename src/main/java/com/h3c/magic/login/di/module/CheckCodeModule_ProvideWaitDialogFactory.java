/*
 * Dagger factory for the check-code WaitDialog: it keeps a CheckCodeContract.View provider and, on
 * get(), passes that view to CheckCodeModule.provideWaitDialog, while create() wraps the provider.
 */
package com.h3c.magic.login.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.login.mvp.contract.CheckCodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckCodeModule_ProvideWaitDialogFactory implements Factory<WaitDialog> {
  private final Provider<CheckCodeContract.View> viewProvider;

  public CheckCodeModule_ProvideWaitDialogFactory(Provider<CheckCodeContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WaitDialog get() {
    // Each call fetches the view anew and builds a new dialog; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        CheckCodeModule.provideWaitDialog(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CheckCodeModule_ProvideWaitDialogFactory create(
      Provider<CheckCodeContract.View> viewProvider) {
    return new CheckCodeModule_ProvideWaitDialogFactory(viewProvider);
  }
}
