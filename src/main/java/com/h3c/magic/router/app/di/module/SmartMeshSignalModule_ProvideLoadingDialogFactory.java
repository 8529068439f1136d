/*
 * Supplies a WaitDialog on request by handing the View from the held provider to
 * SmartMeshSignalModule.provideLoadingDialog and rejecting a null result, so every get() runs the
 * module method once more.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.SmartMeshSignalContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmartMeshSignalModule_ProvideLoadingDialogFactory
    implements Factory<WaitDialog> {
  /**
   * Queried again on every get(), so the dialog is built from whatever View the provider returns
   * at that moment.
   */
  private final Provider<SmartMeshSignalContract.View> viewProvider;

  public SmartMeshSignalModule_ProvideLoadingDialogFactory(
      Provider<SmartMeshSignalContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static SmartMeshSignalModule_ProvideLoadingDialogFactory create(
      Provider<SmartMeshSignalContract.View> viewProvider) {
    return new SmartMeshSignalModule_ProvideLoadingDialogFactory(viewProvider);
  }

  @Override
  public WaitDialog get() {
    WaitDialog instance =
        SmartMeshSignalModule.provideLoadingDialog(viewProvider.get());
    // A null from the module method raises NullPointerException here with this message, so the
    // failure shows up at the point of injection.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
