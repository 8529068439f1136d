/*
 * Provides a WaitDialog for the V5 guide screen by resolving the view from its provider and
 * passing it to V5GuideModule.createLoadingDialog.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.V5GuideContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class V5GuideModule_ProvideLoadingDialogFactory implements Factory<WaitDialog> {
  private final Provider<V5GuideContract.View> viewProvider;

  public V5GuideModule_ProvideLoadingDialogFactory(Provider<V5GuideContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WaitDialog get() {
    // Each call builds a fresh dialog from the view's current activity rather than reusing one,
    // and a null result throws NullPointerException.
    return Preconditions.checkNotNull(V5GuideModule.createLoadingDialog(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static V5GuideModule_ProvideLoadingDialogFactory create(
      Provider<V5GuideContract.View> viewProvider) {
    return new V5GuideModule_ProvideLoadingDialogFactory(viewProvider);
  }
}
