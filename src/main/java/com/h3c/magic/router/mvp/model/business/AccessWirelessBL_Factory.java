/*
 * Dagger factory held as one shared INSTANCE, whose get returns a newly constructed
 * AccessWirelessBL on every call.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class AccessWirelessBL_Factory implements Factory<AccessWirelessBL> {
  private static final AccessWirelessBL_Factory INSTANCE = new AccessWirelessBL_Factory();

  @Override
  public AccessWirelessBL get() {
    return new AccessWirelessBL();
  }

  public static AccessWirelessBL_Factory getInstance() {
    return INSTANCE;
  }
}
