/*
 * Dagger factory that makes a WaitDialog on each get call. It reads the current view from
 * viewProvider and passes it to BackgroundModule.createWaitDialog, which binds the dialog to that
 * view's activity.
 */
package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.contract.BackgroundContract;
import com.h3c.magic.commonres.dialog.WaitDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackgroundModule_ProvideWaitDialogFactory
    implements Factory<WaitDialog> {
  private final Provider<BackgroundContract.View> viewProvider;

  public BackgroundModule_ProvideWaitDialogFactory(
      Provider<BackgroundContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WaitDialog get() {
    // A new dialog is built on every call and none is kept. A null result would throw with the
    // message below.
    return Preconditions.checkNotNull(
        BackgroundModule.createWaitDialog(viewProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BackgroundModule_ProvideWaitDialogFactory create(
      Provider<BackgroundContract.View> viewProvider) {
    return new BackgroundModule_ProvideWaitDialogFactory(viewProvider);
  }
}
