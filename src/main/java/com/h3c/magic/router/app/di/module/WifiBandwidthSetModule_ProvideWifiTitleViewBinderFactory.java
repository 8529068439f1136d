/*
 * Supplies a WifiTitleViewBinder to Dagger. Each get call asks
 * WifiBandwidthSetModule.provideTitleViewBinder for one and throws a NullPointerException with the
 * message shown if it returns null.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.ui.wifiset.binder.WifiTitleViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WifiBandwidthSetModule_ProvideWifiTitleViewBinderFactory implements Factory<WifiTitleViewBinder> {
  private static final WifiBandwidthSetModule_ProvideWifiTitleViewBinderFactory INSTANCE = new WifiBandwidthSetModule_ProvideWifiTitleViewBinderFactory();

  public static WifiBandwidthSetModule_ProvideWifiTitleViewBinderFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public WifiTitleViewBinder get() {
    // Nothing is cached here, so every get call reaches the module method again.
    return Preconditions.checkNotNull(WifiBandwidthSetModule.provideTitleViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
