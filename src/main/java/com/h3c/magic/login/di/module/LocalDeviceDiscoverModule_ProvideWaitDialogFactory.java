/*
 * Supplies a WaitDialog to Dagger by handing the view from its provider to
 * LocalDeviceDiscoverModule.provideWaitDialog on each get() call, and fails fast with a
 * NullPointerException if that method returns null.
 */
package com.h3c.magic.login.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.login.mvp.contract.LocalDeviceDiscoverContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalDeviceDiscoverModule_ProvideWaitDialogFactory implements Factory<WaitDialog> {
  private final Provider<LocalDeviceDiscoverContract.View> viewProvider;

  public LocalDeviceDiscoverModule_ProvideWaitDialogFactory(
      Provider<LocalDeviceDiscoverContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WaitDialog get() {
    return Preconditions.checkNotNull(LocalDeviceDiscoverModule.provideWaitDialog(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that builds the factory; the provider stays unresolved until get() runs.
   */
  public static LocalDeviceDiscoverModule_ProvideWaitDialogFactory create(
      Provider<LocalDeviceDiscoverContract.View> viewProvider) {
    return new LocalDeviceDiscoverModule_ProvideWaitDialogFactory(viewProvider);
  }
}
