/*
 * Supplies a WaitDialog on request by taking the current MyContract.View from the injected
 * provider and passing it to MyModule.createWaitDialog.
 */
package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.contract.MyContract;
import com.h3c.magic.commonres.dialog.WaitDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyModule_ProvideWaitDialogFactory implements Factory<WaitDialog> {
  private final Provider<MyContract.View> viewProvider;

  public MyModule_ProvideWaitDialogFactory(Provider<MyContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WaitDialog get() {
    // The view is fetched anew on every get(), and a null result from createWaitDialog becomes a
    // NullPointerException carrying the message below instead of being handed on.
    return Preconditions.checkNotNull(
        MyModule.createWaitDialog(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyModule_ProvideWaitDialogFactory create(Provider<MyContract.View> viewProvider) {
    return new MyModule_ProvideWaitDialogFactory(viewProvider);
  }
}
