/*
 * Supplies a WifiItemViewBinder to Dagger. Each get call asks
 * WifiBandwidthSetModule.provideItemViewBinder for one and throws a NullPointerException with the
 * message shown if it returns null.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.ui.wifiset.binder.WifiItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WifiBandwidthSetModule_ProvideWifiItemViewBinderFactory implements Factory<WifiItemViewBinder> {
  private static final WifiBandwidthSetModule_ProvideWifiItemViewBinderFactory INSTANCE = new WifiBandwidthSetModule_ProvideWifiItemViewBinderFactory();

  public static WifiBandwidthSetModule_ProvideWifiItemViewBinderFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public WifiItemViewBinder get() {
    // Nothing is cached here, so every get call reaches the module method again.
    return Preconditions.checkNotNull(WifiBandwidthSetModule.provideItemViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
