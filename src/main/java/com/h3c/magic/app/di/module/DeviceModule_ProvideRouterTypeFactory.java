/*
 * Dagger factory for RouterItemViewBinder. create returns the one shared INSTANCE, since no state
 * is kept. Each get builds a new binder through DeviceModule.createRouterBinder and checks it
 * against null.
 */
package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.ui.itemview.RouterItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceModule_ProvideRouterTypeFactory
    implements Factory<RouterItemViewBinder> {
  private static final DeviceModule_ProvideRouterTypeFactory INSTANCE =
      new DeviceModule_ProvideRouterTypeFactory();

  @Override
  public RouterItemViewBinder get() {
    return Preconditions.checkNotNull(
        DeviceModule.createRouterBinder(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceModule_ProvideRouterTypeFactory create() {
    return INSTANCE;
  }
}
