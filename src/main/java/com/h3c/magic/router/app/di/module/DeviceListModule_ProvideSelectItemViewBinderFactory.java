/*
 * Yields SelectItemViewBinder instances from DeviceListModule.provideSelectItemViewBinder. One
 * shared stateless factory serves all requests, and each get() constructs a new binder.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.ui.devicelist.itemview.SelectItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceListModule_ProvideSelectItemViewBinderFactory implements Factory<SelectItemViewBinder> {
  private static final DeviceListModule_ProvideSelectItemViewBinderFactory INSTANCE = new DeviceListModule_ProvideSelectItemViewBinderFactory();

  @Override
  public SelectItemViewBinder get() {
    return Preconditions.checkNotNull(DeviceListModule.provideSelectItemViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceListModule_ProvideSelectItemViewBinderFactory create() {
    return INSTANCE;
  }
}
