/*
 * Produces a WaitDialog per request by resolving the View and passing it to
 * ToolsListModule.provideLoadingDialog, which builds the dialog on the View's activity, then
 * checking for null.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.ToolsListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ToolsListModule_ProvideLoadingDialogFactory
    implements Factory<WaitDialog> {
  /**
   * Resolved on each get(), so each dialog follows the activity the View returns at that time.
   */
  private final Provider<ToolsListContract.View> viewProvider;

  public ToolsListModule_ProvideLoadingDialogFactory(
      Provider<ToolsListContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static ToolsListModule_ProvideLoadingDialogFactory create(
      Provider<ToolsListContract.View> viewProvider) {
    return new ToolsListModule_ProvideLoadingDialogFactory(viewProvider);
  }

  @Override
  public WaitDialog get() {
    WaitDialog instance =
        ToolsListModule.provideLoadingDialog(viewProvider.get());
    // A null dialog stops here with NullPointerException and this message.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
