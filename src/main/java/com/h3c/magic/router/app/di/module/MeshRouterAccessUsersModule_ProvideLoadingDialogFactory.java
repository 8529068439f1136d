/*
 * Supplies a WaitDialog by passing the provider's view to
 * MeshRouterAccessUsersModule.provideWaitDialog. The dialog is built from whichever view is
 * current when get() runs.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.MeshRouterAccessUsersContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeshRouterAccessUsersModule_ProvideLoadingDialogFactory implements Factory<WaitDialog> {
  private final Provider<MeshRouterAccessUsersContract.View> viewProvider;

  public MeshRouterAccessUsersModule_ProvideLoadingDialogFactory(
      Provider<MeshRouterAccessUsersContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WaitDialog get() {
    // The class name says LoadingDialog but the module method it calls is provideWaitDialog, so
    // renaming one needs the other updated by hand. A null dialog throws NullPointerException.
    return Preconditions.checkNotNull(
        MeshRouterAccessUsersModule.provideWaitDialog(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keeps the provider, not a view, so the view lookup waits until get() is called.
   */
  public static MeshRouterAccessUsersModule_ProvideLoadingDialogFactory create(
      Provider<MeshRouterAccessUsersContract.View> viewProvider) {
    return new MeshRouterAccessUsersModule_ProvideLoadingDialogFactory(viewProvider);
  }
}
