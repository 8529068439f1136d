/*
 * Produces a WaitDialog per request by passing the provider's View to
 * SystemStatusModule.provideLoadingDialog, which builds the dialog on the View's activity, and
 * then checking the dialog for null.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.SystemStatusContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemStatusModule_ProvideLoadingDialogFactory
    implements Factory<WaitDialog> {
  /**
   * Queried on every get(), so two requests yield two dialogs built from whatever View the
   * provider returns each time.
   */
  private final Provider<SystemStatusContract.View> viewProvider;

  public SystemStatusModule_ProvideLoadingDialogFactory(
      Provider<SystemStatusContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static SystemStatusModule_ProvideLoadingDialogFactory create(
      Provider<SystemStatusContract.View> viewProvider) {
    return new SystemStatusModule_ProvideLoadingDialogFactory(viewProvider);
  }

  @Override
  public WaitDialog get() {
    WaitDialog instance =
        SystemStatusModule.provideLoadingDialog(viewProvider.get());
    // Throws NullPointerException with this message when the module method yields null, so callers
    // never receive a missing dialog.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
