/*
 * Provides a TwoTitleEditorDialog for the V3 guide screen, resolving the view on each get() and
 * delegating construction to V3GuideModule.createTwoTitleEditorDialog.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.TwoTitleEditorDialog;
import com.h3c.magic.router.mvp.contract.V3GuideContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class V3GuideModule_ProvideTwoTitleEditorDialogFactory implements Factory<TwoTitleEditorDialog> {
  private final Provider<V3GuideContract.View> viewProvider;

  public V3GuideModule_ProvideTwoTitleEditorDialogFactory(
      Provider<V3GuideContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public TwoTitleEditorDialog get() {
    // The view provider is queried here rather than in the constructor, so the view only has to be
    // available when a dialog is requested; each call yields a new dialog.
    return Preconditions.checkNotNull(V3GuideModule.createTwoTitleEditorDialog(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static V3GuideModule_ProvideTwoTitleEditorDialogFactory create(
      Provider<V3GuideContract.View> viewProvider) {
    return new V3GuideModule_ProvideTwoTitleEditorDialogFactory(viewProvider);
  }
}
