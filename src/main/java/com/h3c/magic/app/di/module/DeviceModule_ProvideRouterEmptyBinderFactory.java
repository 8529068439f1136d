/*
 * Gives the device list its RouterEmptyItemViewBinder. The factory is a stateless singleton
 * returned by create. Every get produces a new binder from DeviceModule.createRouterEmptyBinder
 * and throws with the message below if it is null.
 */
package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.ui.itemview.RouterEmptyItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceModule_ProvideRouterEmptyBinderFactory
    implements Factory<RouterEmptyItemViewBinder> {
  private static final DeviceModule_ProvideRouterEmptyBinderFactory INSTANCE =
      new DeviceModule_ProvideRouterEmptyBinderFactory();

  @Override
  public RouterEmptyItemViewBinder get() {
    return Preconditions.checkNotNull(
        DeviceModule.createRouterEmptyBinder(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceModule_ProvideRouterEmptyBinderFactory create() {
    return INSTANCE;
  }
}
