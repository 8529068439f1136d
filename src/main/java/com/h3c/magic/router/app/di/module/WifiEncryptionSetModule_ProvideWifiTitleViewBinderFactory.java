/*
 * Supplies a WifiTitleViewBinder to Dagger. Each get returns a new binder from
 * WifiEncryptionSetModule.provideWifiTitleViewBinder, checked for null.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.ui.wifiset.binder.WifiTitleViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WifiEncryptionSetModule_ProvideWifiTitleViewBinderFactory implements Factory<WifiTitleViewBinder> {
  /**
   * The factory holds no state, so one static instance serves all callers, and getInstance hands
   * it out instead of building new factories.
   */
  private static final WifiEncryptionSetModule_ProvideWifiTitleViewBinderFactory INSTANCE = new WifiEncryptionSetModule_ProvideWifiTitleViewBinderFactory();

  public static WifiEncryptionSetModule_ProvideWifiTitleViewBinderFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public WifiTitleViewBinder get() {
    return Preconditions.checkNotNull(WifiEncryptionSetModule.provideWifiTitleViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
