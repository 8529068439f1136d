/*
 * Builds a TwoTitleEditorDialog on each get by resolving the GuideContract.View from its provider
 * and calling the static GuideModule.createTwoTitleEditorDialog, which hands the dialog a
 * WeakReference to the view's activity.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.TwoTitleEditorDialog;
import com.h3c.magic.router.mvp.contract.GuideContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GuideModule_ProvideTwoTitleEditorDialogFactory implements Factory<TwoTitleEditorDialog> {
  private final Provider<GuideContract.View> viewProvider;

  public GuideModule_ProvideTwoTitleEditorDialogFactory(
      Provider<GuideContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public TwoTitleEditorDialog get() {
    // No module instance is needed because the builder is static, and since it returns a new
    // object, this null check does not fail.
    return Preconditions.checkNotNull(GuideModule.createTwoTitleEditorDialog(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GuideModule_ProvideTwoTitleEditorDialogFactory create(
      Provider<GuideContract.View> viewProvider) {
    return new GuideModule_ProvideTwoTitleEditorDialogFactory(viewProvider);
  }
}
