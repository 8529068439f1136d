/*
 * Dagger factory that shares one instance of itself and builds a new RouterWifiSSIDInfoBL on each
 * get call, so the cached SSID state belongs to each new object.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class RouterWifiSSIDInfoBL_Factory implements Factory<RouterWifiSSIDInfoBL> {
  private static final RouterWifiSSIDInfoBL_Factory INSTANCE = new RouterWifiSSIDInfoBL_Factory();

  @Override
  public RouterWifiSSIDInfoBL get() {
    return new RouterWifiSSIDInfoBL();
  }

  public static RouterWifiSSIDInfoBL_Factory getInstance() {
    return INSTANCE;
  }
}
