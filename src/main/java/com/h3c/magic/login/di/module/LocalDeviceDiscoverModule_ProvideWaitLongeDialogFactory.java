/*
 * Creates the long wait dialog for the local device discovery screen. It reads the view from its
 * provider and passes it to LocalDeviceDiscoverModule.provideWaitLongDialog. Nothing is cached
 * here, so each get builds a new dialog unless the caller wraps this factory in a caching
 * provider.
 */
package com.h3c.magic.login.di.module;

import com.h3c.magic.commonres.dialog.WaitLongDialog;
import com.h3c.magic.login.mvp.contract.LocalDeviceDiscoverContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalDeviceDiscoverModule_ProvideWaitLongeDialogFactory
    implements Factory<WaitLongDialog> {
  /**
   * The view is read only when get runs, not when the factory is created.
   */
  private final Provider<LocalDeviceDiscoverContract.View> viewProvider;

  public LocalDeviceDiscoverModule_ProvideWaitLongeDialogFactory(
      Provider<LocalDeviceDiscoverContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WaitLongDialog get() {
    // A null dialog throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        LocalDeviceDiscoverModule.provideWaitLongDialog(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalDeviceDiscoverModule_ProvideWaitLongeDialogFactory create(
      Provider<LocalDeviceDiscoverContract.View> viewProvider) {
    return new LocalDeviceDiscoverModule_ProvideWaitLongeDialogFactory(viewProvider);
  }
}
