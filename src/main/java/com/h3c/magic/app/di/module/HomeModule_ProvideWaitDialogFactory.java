/*
 * Creates a WaitDialog for the home screen. Each get fetches the view from viewProvider and calls
 * HomeModule.createWaitDialog, which ties the dialog to that view's activity.
 */
package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.contract.HomeContract;
import com.h3c.magic.commonres.dialog.WaitDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideWaitDialogFactory implements Factory<WaitDialog> {
  private final Provider<HomeContract.View> viewProvider;

  public HomeModule_ProvideWaitDialogFactory(Provider<HomeContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WaitDialog get() {
    // A null view would fail at getActivity inside createWaitDialog, before the null check runs.
    return Preconditions.checkNotNull(
        HomeModule.createWaitDialog(viewProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvideWaitDialogFactory create(
      Provider<HomeContract.View> viewProvider) {
    return new HomeModule_ProvideWaitDialogFactory(viewProvider);
  }
}
