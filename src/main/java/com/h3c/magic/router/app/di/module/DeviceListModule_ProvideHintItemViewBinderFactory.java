/*
 * Yields HintItemViewBinder instances from DeviceListModule.provideHintItemViewBinder. The factory
 * is stateless and shared through create(), while each get() builds a fresh binder.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.ui.devicelist.itemview.HintItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceListModule_ProvideHintItemViewBinderFactory implements Factory<HintItemViewBinder> {
  private static final DeviceListModule_ProvideHintItemViewBinderFactory INSTANCE = new DeviceListModule_ProvideHintItemViewBinderFactory();

  @Override
  public HintItemViewBinder get() {
    return Preconditions.checkNotNull(DeviceListModule.provideHintItemViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceListModule_ProvideHintItemViewBinderFactory create() {
    return INSTANCE;
  }
}
