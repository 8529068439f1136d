/*
 * Makes a WaitDialog for the device screen on each get. The current view comes from viewProvider,
 * and DeviceModule.createWaitDialog binds the dialog to that view's activity.
 */
package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.contract.DeviceContract;
import com.h3c.magic.commonres.dialog.WaitDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceModule_ProvideWaitDialogFactory implements Factory<WaitDialog> {
  /**
   * A provider is held instead of a view, so the view is looked up at get time rather than when
   * the factory is built.
   */
  private final Provider<DeviceContract.View> viewProvider;

  public DeviceModule_ProvideWaitDialogFactory(Provider<DeviceContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WaitDialog get() {
    return Preconditions.checkNotNull(
        DeviceModule.createWaitDialog(viewProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceModule_ProvideWaitDialogFactory create(
      Provider<DeviceContract.View> viewProvider) {
    return new DeviceModule_ProvideWaitDialogFactory(viewProvider);
  }
}
