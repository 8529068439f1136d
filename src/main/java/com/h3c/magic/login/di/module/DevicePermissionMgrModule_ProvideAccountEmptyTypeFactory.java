/*
 * Dagger factory for SelectAccountEmptyItemViewBinder: get() calls
 * DevicePermissionMgrModule.provideAccountEmptyType and null-checks the result.
 */
package com.h3c.magic.login.di.module;

import com.h3c.magic.login.mvp.ui.binder.SelectAccountEmptyItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicePermissionMgrModule_ProvideAccountEmptyTypeFactory implements Factory<SelectAccountEmptyItemViewBinder> {
  /**
   * One shared instance is enough because the factory has no dependencies or state; create()
   * always returns it, yet each get() still builds a new binder.
   */
  private static final DevicePermissionMgrModule_ProvideAccountEmptyTypeFactory INSTANCE = new DevicePermissionMgrModule_ProvideAccountEmptyTypeFactory();

  @Override
  public SelectAccountEmptyItemViewBinder get() {
    return Preconditions.checkNotNull(
        DevicePermissionMgrModule.provideAccountEmptyType(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DevicePermissionMgrModule_ProvideAccountEmptyTypeFactory create() {
    return INSTANCE;
  }
}
