/*
 * Dagger factory for DeviceLoginModule's WaitDialog: it keeps a DevicePwdErrContract.View provider
 * and, on get(), passes the view to DeviceLoginModule.provideWaitDialog, while create() wraps the
 * provider.
 */
package com.h3c.magic.login.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.login.mvp.contract.DevicePwdErrContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceLoginModule_ProvideWaitDialogFactory implements Factory<WaitDialog> {
  private final Provider<DevicePwdErrContract.View> viewProvider;

  public DeviceLoginModule_ProvideWaitDialogFactory(
      Provider<DevicePwdErrContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WaitDialog get() {
    // Each call fetches the view from the provider and makes a new dialog; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        DeviceLoginModule.provideWaitDialog(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceLoginModule_ProvideWaitDialogFactory create(
      Provider<DevicePwdErrContract.View> viewProvider) {
    return new DeviceLoginModule_ProvideWaitDialogFactory(viewProvider);
  }
}
