/*
 * Dagger factory for the AirCond row binder. It keeps no state, so create always hands back the
 * single INSTANCE, yet each get builds a new binder through DeviceModule.createAirCondBinder.
 */
package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.ui.itemview.AirCondItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceModule_ProvideAirCondTypeFactory
    implements Factory<AirCondItemViewBinder> {
  private static final DeviceModule_ProvideAirCondTypeFactory INSTANCE =
      new DeviceModule_ProvideAirCondTypeFactory();

  @Override
  public AirCondItemViewBinder get() {
    return Preconditions.checkNotNull(
        DeviceModule.createAirCondBinder(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceModule_ProvideAirCondTypeFactory create() {
    return INSTANCE;
  }
}
