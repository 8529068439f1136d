/*
 * Dagger factory for MarginViewBinder: get() calls DevicePermissionMgrModule.provideMarginView and
 * throws NullPointerException on a null result.
 */
package com.h3c.magic.login.di.module;

import com.h3c.magic.login.mvp.ui.binder.MarginViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicePermissionMgrModule_ProvideMarginViewFactory implements Factory<MarginViewBinder> {
  /**
   * The factory is stateless, so create() always returns this one instance, while each get() makes
   * a new binder.
   */
  private static final DevicePermissionMgrModule_ProvideMarginViewFactory INSTANCE = new DevicePermissionMgrModule_ProvideMarginViewFactory();

  @Override
  public MarginViewBinder get() {
    return Preconditions.checkNotNull(
        DevicePermissionMgrModule.provideMarginView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DevicePermissionMgrModule_ProvideMarginViewFactory create() {
    return INSTANCE;
  }
}
