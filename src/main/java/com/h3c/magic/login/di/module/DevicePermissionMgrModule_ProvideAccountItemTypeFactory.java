/*
 * Dagger factory for SelectAccountItemViewBinder2: get() calls
 * DevicePermissionMgrModule.provideAccountItemType and throws NullPointerException if the result
 * is null.
 */
package com.h3c.magic.login.di.module;

import com.h3c.magic.login.mvp.ui.binder.SelectAccountItemViewBinder2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicePermissionMgrModule_ProvideAccountItemTypeFactory implements Factory<SelectAccountItemViewBinder2> {
  /**
   * The factory keeps no state, so one shared instance serves every caller through create(), while
   * each get() makes a new binder.
   */
  private static final DevicePermissionMgrModule_ProvideAccountItemTypeFactory INSTANCE = new DevicePermissionMgrModule_ProvideAccountItemTypeFactory();

  @Override
  public SelectAccountItemViewBinder2 get() {
    return Preconditions.checkNotNull(
        DevicePermissionMgrModule.provideAccountItemType(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DevicePermissionMgrModule_ProvideAccountItemTypeFactory create() {
    return INSTANCE;
  }
}
