/*
 * Builds the WaitDialog for the tools-order screen: each get() resolves the view from its provider
 * and passes it to ToolsOrderModule.provideLoadingDialog.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.ToolsOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ToolsOrderModule_ProvideLoadingDialogFactory implements Factory<WaitDialog> {
  private final Provider<ToolsOrderContract.View> viewProvider;

  public ToolsOrderModule_ProvideLoadingDialogFactory(Provider<ToolsOrderContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WaitDialog get() {
    // Nothing is cached here, so every call fetches the view again and asks the module for a
    // dialog; a null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(ToolsOrderModule.provideLoadingDialog(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ToolsOrderModule_ProvideLoadingDialogFactory create(
      Provider<ToolsOrderContract.View> viewProvider) {
    return new ToolsOrderModule_ProvideLoadingDialogFactory(viewProvider);
  }
}
