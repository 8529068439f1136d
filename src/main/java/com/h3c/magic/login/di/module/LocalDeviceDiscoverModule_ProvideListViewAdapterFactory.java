/*
 * Dagger factory for the DeviceListAdapter. It holds providers for the view, the device list and
 * the click listener, and on get() it draws one value from each and passes them to
 * LocalDeviceDiscoverModule.provideListViewAdapter. create() builds the factory from the three
 * providers.
 */
package com.h3c.magic.login.di.module;

import com.h3c.magic.login.mvp.contract.LocalDeviceDiscoverContract;
import com.h3c.magic.login.mvp.ui.adapter.DeviceListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class LocalDeviceDiscoverModule_ProvideListViewAdapterFactory implements Factory<DeviceListAdapter> {
  private final Provider<LocalDeviceDiscoverContract.View> viewProvider;

  private final Provider<List> listProvider;

  private final Provider<DeviceListAdapter.DeviceClickListener> listenerProvider;

  public LocalDeviceDiscoverModule_ProvideListViewAdapterFactory(
      Provider<LocalDeviceDiscoverContract.View> viewProvider, Provider<List> listProvider,
      Provider<DeviceListAdapter.DeviceClickListener> listenerProvider) {
    this.viewProvider = viewProvider;
    this.listProvider = listProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public DeviceListAdapter get() {
    // Arguments are fetched in the order view, list, listener, since Java evaluates them left to
    // right. The providers are asked again on every call: if listProvider is the
    // ProvideListFactory shown here, each adapter gets its own new empty ArrayList. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        LocalDeviceDiscoverModule.provideListViewAdapter(
            viewProvider.get(), listProvider.get(), listenerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalDeviceDiscoverModule_ProvideListViewAdapterFactory create(
      Provider<LocalDeviceDiscoverContract.View> viewProvider, Provider<List> listProvider,
      Provider<DeviceListAdapter.DeviceClickListener> listenerProvider) {
    return new LocalDeviceDiscoverModule_ProvideListViewAdapterFactory(
        viewProvider, listProvider, listenerProvider);
  }
}
