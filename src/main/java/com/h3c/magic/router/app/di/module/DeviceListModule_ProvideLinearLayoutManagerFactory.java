/*
 * Supplies a MyLinearLayoutManager built by DeviceListModule.provideLinearLayoutManager from the
 * device-list view's activity. The view is fetched from the held provider on each get(), and a new
 * manager is created each time.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.view.MyLinearLayoutManager;
import com.h3c.magic.router.mvp.contract.DeviceListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceListModule_ProvideLinearLayoutManagerFactory implements Factory<MyLinearLayoutManager> {
  private final Provider<DeviceListContract.View> viewProvider;

  public DeviceListModule_ProvideLinearLayoutManagerFactory(
      Provider<DeviceListContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public MyLinearLayoutManager get() {
    // A layout manager belongs to one RecyclerView, so each list must use its own get() result; a
    // null result throws here.
    return Preconditions.checkNotNull(
        DeviceListModule.provideLinearLayoutManager(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceListModule_ProvideLinearLayoutManagerFactory create(
      Provider<DeviceListContract.View> viewProvider) {
    return new DeviceListModule_ProvideLinearLayoutManagerFactory(viewProvider);
  }
}
