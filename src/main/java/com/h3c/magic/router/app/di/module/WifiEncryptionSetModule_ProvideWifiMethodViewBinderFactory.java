/*
 * Supplies a WifiMethodViewBinder to Dagger. Each get returns a new binder from
 * WifiEncryptionSetModule.provideWifiMethodViewBinder, checked for null.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.ui.wifiset.binder.WifiMethodViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WifiEncryptionSetModule_ProvideWifiMethodViewBinderFactory implements Factory<WifiMethodViewBinder> {
  /**
   * The factory holds no state, so one static instance serves all callers, and getInstance hands
   * it out instead of building new factories.
   */
  private static final WifiEncryptionSetModule_ProvideWifiMethodViewBinderFactory INSTANCE = new WifiEncryptionSetModule_ProvideWifiMethodViewBinderFactory();

  public static WifiEncryptionSetModule_ProvideWifiMethodViewBinderFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public WifiMethodViewBinder get() {
    return Preconditions.checkNotNull(WifiEncryptionSetModule.provideWifiMethodViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
