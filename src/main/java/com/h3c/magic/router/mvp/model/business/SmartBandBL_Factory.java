/*
 * Dagger factory that shares one instance of itself; each get call returns a new SmartBandBL.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class SmartBandBL_Factory implements Factory<SmartBandBL> {
  private static final SmartBandBL_Factory INSTANCE = new SmartBandBL_Factory();

  @Override
  public SmartBandBL get() {
    return new SmartBandBL();
  }

  public static SmartBandBL_Factory getInstance() {
    return INSTANCE;
  }
}
