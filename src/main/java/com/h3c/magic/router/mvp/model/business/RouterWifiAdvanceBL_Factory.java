/*
 * Dagger factory with one shared factory instance whose get() builds a new RouterWifiAdvanceBL on
 * every call.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class RouterWifiAdvanceBL_Factory implements Factory<RouterWifiAdvanceBL> {
  private static final RouterWifiAdvanceBL_Factory INSTANCE = new RouterWifiAdvanceBL_Factory();

  public static RouterWifiAdvanceBL_Factory getInstance() {
    return INSTANCE;
  }

  @Override
  public RouterWifiAdvanceBL get() {
    return new RouterWifiAdvanceBL();
  }
}
