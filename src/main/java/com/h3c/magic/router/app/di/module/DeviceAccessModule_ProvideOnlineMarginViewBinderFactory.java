/*
 * Yields the online MarginViewBinder from DeviceAccessModule.provideOnlineMarginViewBinder. One
 * shared factory instance serves all requests, each get() creating a new binder separate from the
 * offline one.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.ui.access.binder.MarginViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceAccessModule_ProvideOnlineMarginViewBinderFactory implements Factory<MarginViewBinder> {
  private static final DeviceAccessModule_ProvideOnlineMarginViewBinderFactory INSTANCE = new DeviceAccessModule_ProvideOnlineMarginViewBinderFactory();

  @Override
  public MarginViewBinder get() {
    return Preconditions.checkNotNull(DeviceAccessModule.provideOnlineMarginViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceAccessModule_ProvideOnlineMarginViewBinderFactory create() {
    return INSTANCE;
  }
}
