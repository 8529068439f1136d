/*
 * Creates a new WaitDialog for the view's activity on each get, so a caller that wants one dialog
 * per screen must cache it, as the component does with DoubleCheck.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.AdvancedSetContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvancedSetModule_ProvideLoadingDialogFactory implements Factory<WaitDialog> {
  private final Provider<AdvancedSetContract.View> viewProvider;

  public AdvancedSetModule_ProvideLoadingDialogFactory(Provider<AdvancedSetContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static AdvancedSetModule_ProvideLoadingDialogFactory create(Provider<AdvancedSetContract.View> viewProvider) {
    return new AdvancedSetModule_ProvideLoadingDialogFactory(viewProvider);
  }

  /**
   * The view is fetched from its provider at call time, and a null dialog throws
   * NullPointerException.
   */
  @Override
  public WaitDialog get() {
    return Preconditions.checkNotNull(AdvancedSetModule.provideLoadingDialog(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
