/*
 * Yields the offline MarginViewBinder from DeviceAccessModule.provideOfflineMarginViewBinder. A
 * single stateless factory is shared, and each get() constructs a new binder distinct from the
 * online variant's.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.ui.access.binder.MarginViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceAccessModule_ProvideOfflineMarginViewBinderFactory implements Factory<MarginViewBinder> {
  private static final DeviceAccessModule_ProvideOfflineMarginViewBinderFactory INSTANCE = new DeviceAccessModule_ProvideOfflineMarginViewBinderFactory();

  @Override
  public MarginViewBinder get() {
    return Preconditions.checkNotNull(DeviceAccessModule.provideOfflineMarginViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceAccessModule_ProvideOfflineMarginViewBinderFactory create() {
    return INSTANCE;
  }
}
