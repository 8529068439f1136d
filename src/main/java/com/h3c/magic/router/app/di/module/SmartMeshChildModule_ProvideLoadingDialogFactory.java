/*
 * Builds the SmartMeshChild loading dialog by passing the provider's view to
 * SmartMeshChildModule.provideWaitDialog, which creates a WaitDialog from the view's activity.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.SmartMeshChildContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmartMeshChildModule_ProvideLoadingDialogFactory implements Factory<WaitDialog> {
  private final Provider<SmartMeshChildContract.View> viewProvider;

  public SmartMeshChildModule_ProvideLoadingDialogFactory(
      Provider<SmartMeshChildContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WaitDialog get() {
    // The class name says LoadingDialog while the module method is provideWaitDialog, so the two
    // must be kept in step by hand. Each get() makes a new dialog, and null throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        SmartMeshChildModule.provideWaitDialog(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SmartMeshChildModule_ProvideLoadingDialogFactory create(
      Provider<SmartMeshChildContract.View> viewProvider) {
    return new SmartMeshChildModule_ProvideLoadingDialogFactory(viewProvider);
  }
}
