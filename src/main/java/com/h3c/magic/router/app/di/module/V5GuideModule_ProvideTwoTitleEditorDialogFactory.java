/*
 * Provides a TwoTitleEditorDialog for the V5 guide screen, resolving the view on each get() and
 * delegating construction to V5GuideModule.createTwoTitleEditorDialog.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.TwoTitleEditorDialog;
import com.h3c.magic.router.mvp.contract.V5GuideContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class V5GuideModule_ProvideTwoTitleEditorDialogFactory implements Factory<TwoTitleEditorDialog> {
  private final Provider<V5GuideContract.View> viewProvider;

  public V5GuideModule_ProvideTwoTitleEditorDialogFactory(
      Provider<V5GuideContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public TwoTitleEditorDialog get() {
    // The view is requested here, not at construction, so it only has to be ready when a dialog is
    // asked for; every call yields a new dialog.
    return Preconditions.checkNotNull(V5GuideModule.createTwoTitleEditorDialog(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static V5GuideModule_ProvideTwoTitleEditorDialogFactory create(
      Provider<V5GuideContract.View> viewProvider) {
    return new V5GuideModule_ProvideTwoTitleEditorDialogFactory(viewProvider);
  }
}
