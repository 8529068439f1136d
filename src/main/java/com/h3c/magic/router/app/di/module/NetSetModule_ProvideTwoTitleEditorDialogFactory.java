/*
 * Builds a TwoTitleEditorDialog for the NetSet screen. It resolves the view from its provider when
 * get() runs and delegates to NetSetModule.provideTwoTitleEditorDialog.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.TwoTitleEditorDialog;
import com.h3c.magic.router.mvp.contract.NetSetContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetSetModule_ProvideTwoTitleEditorDialogFactory implements Factory<TwoTitleEditorDialog> {
  private final Provider<NetSetContract.View> viewProvider;

  public NetSetModule_ProvideTwoTitleEditorDialogFactory(
      Provider<NetSetContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public TwoTitleEditorDialog get() {
    // Every call creates a new dialog around a WeakReference to the activity the view returns at
    // that moment. This makes the timing of get() relative to the view's lifecycle matter.
    return Preconditions.checkNotNull(
        NetSetModule.provideTwoTitleEditorDialog(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetSetModule_ProvideTwoTitleEditorDialogFactory create(
      Provider<NetSetContract.View> viewProvider) {
    return new NetSetModule_ProvideTwoTitleEditorDialogFactory(viewProvider);
  }
}
