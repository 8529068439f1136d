/*
 * Builds a new WaitDialog on each get by resolving the GuideContract.View from its provider and
 * passing it to the static GuideModule.createWaitDialog, which uses the view's activity.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.GuideContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GuideModule_ProvideLoadingDialogFactory implements Factory<WaitDialog> {
  private final Provider<GuideContract.View> viewProvider;

  public GuideModule_ProvideLoadingDialogFactory(Provider<GuideContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WaitDialog get() {
    // The view is fetched inside get, so the dialog is tied to whatever view the provider returns
    // at that moment; a null view fails inside createWaitDialog.
    return Preconditions.checkNotNull(GuideModule.createWaitDialog(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GuideModule_ProvideLoadingDialogFactory create(
      Provider<GuideContract.View> viewProvider) {
    return new GuideModule_ProvideLoadingDialogFactory(viewProvider);
  }
}
