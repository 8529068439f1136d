/*
 * Supplies a WifiItemViewBinder to Dagger. Each get returns a new binder from
 * WifiEncryptionSetModule.provideWifiItemViewBinder, checked for null.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.ui.wifiset.binder.WifiItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WifiEncryptionSetModule_ProvideWifiItemViewBinderFactory implements Factory<WifiItemViewBinder> {
  /**
   * The factory holds no state, so one static instance serves all callers, and getInstance hands
   * it out instead of building new factories.
   */
  private static final WifiEncryptionSetModule_ProvideWifiItemViewBinderFactory INSTANCE = new WifiEncryptionSetModule_ProvideWifiItemViewBinderFactory();

  public static WifiEncryptionSetModule_ProvideWifiItemViewBinderFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public WifiItemViewBinder get() {
    return Preconditions.checkNotNull(WifiEncryptionSetModule.provideWifiItemViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
