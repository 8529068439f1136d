/*
 * Provides LockItemViewBinder instances through DeviceModule.createLockBinder. With no fields to
 * hold, the factory is a singleton reached via create, and get throws if the module returns null.
 */
package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.ui.itemview.LockItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceModule_ProvideLockBinderFactory
    implements Factory<LockItemViewBinder> {
  private static final DeviceModule_ProvideLockBinderFactory INSTANCE =
      new DeviceModule_ProvideLockBinderFactory();

  @Override
  public LockItemViewBinder get() {
    return Preconditions.checkNotNull(
        DeviceModule.createLockBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceModule_ProvideLockBinderFactory create() {
    return INSTANCE;
  }
}
