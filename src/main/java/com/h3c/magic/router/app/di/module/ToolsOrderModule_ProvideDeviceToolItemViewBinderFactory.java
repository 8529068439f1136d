/*
 * Hands out a new DeviceToolItemViewBinder on each get() through one shared factory object that
 * needs no dependencies.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.ui.mainpage.binder.DeviceToolItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolsOrderModule_ProvideDeviceToolItemViewBinderFactory
    implements Factory<DeviceToolItemViewBinder> {
  /**
   * Having no state, the factory is created once here and reused by every create() call.
   */
  private static final ToolsOrderModule_ProvideDeviceToolItemViewBinderFactory INSTANCE =
      new ToolsOrderModule_ProvideDeviceToolItemViewBinderFactory();

  public static ToolsOrderModule_ProvideDeviceToolItemViewBinderFactory create() {
    return INSTANCE;
  }

  @Override
  public DeviceToolItemViewBinder get() {
    DeviceToolItemViewBinder instance = ToolsOrderModule.provideDeviceToolItemViewBinder();
    // Each get() calls the module again, so every request receives its own binder.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
