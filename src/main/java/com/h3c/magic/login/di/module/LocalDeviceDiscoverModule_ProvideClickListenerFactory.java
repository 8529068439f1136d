/*
 * Dagger factory for the device list's DeviceClickListener: it keeps a
 * LocalDeviceDiscoverContract.View provider and, on get(), passes the view to
 * LocalDeviceDiscoverModule.provideClickListener, while create() wraps the provider.
 */
package com.h3c.magic.login.di.module;

import com.h3c.magic.login.mvp.contract.LocalDeviceDiscoverContract;
import com.h3c.magic.login.mvp.ui.adapter.DeviceListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalDeviceDiscoverModule_ProvideClickListenerFactory implements Factory<DeviceListAdapter.DeviceClickListener> {
  private final Provider<LocalDeviceDiscoverContract.View> viewProvider;

  public LocalDeviceDiscoverModule_ProvideClickListenerFactory(
      Provider<LocalDeviceDiscoverContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DeviceListAdapter.DeviceClickListener get() {
    // Each call builds a new listener bound to the view fetched at that moment, so listeners from
    // separate calls are distinct objects; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        LocalDeviceDiscoverModule.provideClickListener(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalDeviceDiscoverModule_ProvideClickListenerFactory create(
      Provider<LocalDeviceDiscoverContract.View> viewProvider) {
    return new LocalDeviceDiscoverModule_ProvideClickListenerFactory(viewProvider);
  }
}
