/*
 * Supplies a WaitDialog built from the NetSet view's activity via NetSetModule.provideWaitDialog.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.NetSetContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetSetModule_ProvideWaitDialogFactory implements Factory<WaitDialog> {
  private final Provider<NetSetContract.View> viewProvider;

  public NetSetModule_ProvideWaitDialogFactory(Provider<NetSetContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WaitDialog get() {
    // Each get() constructs a new WaitDialog from view.getActivity(). While the module method uses
    // new, this null check cannot trip.
    return Preconditions.checkNotNull(
        NetSetModule.provideWaitDialog(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetSetModule_ProvideWaitDialogFactory create(
      Provider<NetSetContract.View> viewProvider) {
    return new NetSetModule_ProvideWaitDialogFactory(viewProvider);
  }
}
