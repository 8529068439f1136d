/*
 * Supplies a WaitDialog for injection by passing the detection-result view to
 * DetectionResultModule.provideLoadingDialog each time get() runs. The view comes from the held
 * provider, and the dialog is not kept, so whether callers share one dialog depends on the module
 * and provider, not on this factory.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.DetectionResultContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetectionResultModule_ProvideLoadingDialogFactory implements Factory<WaitDialog> {
  private final Provider<DetectionResultContract.View> viewProvider;

  public DetectionResultModule_ProvideLoadingDialogFactory(
      Provider<DetectionResultContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WaitDialog get() {
    // A null dialog from the module throws NullPointerException here with the given message rather
    // than reaching the injected field.
    return Preconditions.checkNotNull(
        DetectionResultModule.provideLoadingDialog(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DetectionResultModule_ProvideLoadingDialogFactory create(
      Provider<DetectionResultContract.View> viewProvider) {
    return new DetectionResultModule_ProvideLoadingDialogFactory(viewProvider);
  }
}
