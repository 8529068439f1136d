/*
 * Supplies a four-column GridLayoutManager built by DeviceListModule.provideGridLayoutManager from
 * the device-list view. The view is fetched from the held provider on every get(), and a new
 * manager is made each time.
 */
package com.h3c.magic.router.app.di.module;

import androidx.recyclerview.widget.GridLayoutManager;

import com.h3c.magic.router.mvp.contract.DeviceListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceListModule_ProvideGridLayoutManagerFactory implements Factory<GridLayoutManager> {
  private final Provider<DeviceListContract.View> viewProvider;

  public DeviceListModule_ProvideGridLayoutManagerFactory(
      Provider<DeviceListContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public GridLayoutManager get() {
    // A layout manager can be attached to only one RecyclerView, so each list needs its own get()
    // result; a null result throws here.
    return Preconditions.checkNotNull(
        DeviceListModule.provideGridLayoutManager(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceListModule_ProvideGridLayoutManagerFactory create(
      Provider<DeviceListContract.View> viewProvider) {
    return new DeviceListModule_ProvideGridLayoutManagerFactory(viewProvider);
  }
}
