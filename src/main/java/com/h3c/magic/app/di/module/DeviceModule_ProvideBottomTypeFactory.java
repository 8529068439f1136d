/*
 * Hands out BottomItemViewBinder objects for the device list. The factory has no fields, so create
 * reuses one static INSTANCE. get calls DeviceModule.createBottomBinder and rejects a null result.
 */
package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.ui.itemview.BottomItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceModule_ProvideBottomTypeFactory
    implements Factory<BottomItemViewBinder> {
  private static final DeviceModule_ProvideBottomTypeFactory INSTANCE =
      new DeviceModule_ProvideBottomTypeFactory();

  @Override
  public BottomItemViewBinder get() {
    return Preconditions.checkNotNull(
        DeviceModule.createBottomBinder(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceModule_ProvideBottomTypeFactory create() {
    return INSTANCE;
  }
}
