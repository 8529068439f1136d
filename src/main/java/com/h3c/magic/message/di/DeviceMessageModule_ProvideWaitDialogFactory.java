/*
 * Adapts DeviceMessageModule.provideWaitDialog to a Factory fed by a view provider.
 */
package com.h3c.magic.message.di;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.message.mvp.contract.DeviceMessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceMessageModule_ProvideWaitDialogFactory implements Factory<WaitDialog> {
  private final Provider<DeviceMessageContract.View> viewProvider;

  public DeviceMessageModule_ProvideWaitDialogFactory(
      Provider<DeviceMessageContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  /**
   * Builds a new WaitDialog from the current view on every call. A null result throws
   * NullPointerException with the message below. The component wraps this factory in DoubleCheck,
   * so only one dialog is made.
   */
  @Override
  public WaitDialog get() {
    return Preconditions.checkNotNull(
        DeviceMessageModule.provideWaitDialog(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point the component uses; same effect as the constructor.
   */
  public static DeviceMessageModule_ProvideWaitDialogFactory create(
      Provider<DeviceMessageContract.View> viewProvider) {
    return new DeviceMessageModule_ProvideWaitDialogFactory(viewProvider);
  }
}
