/*
 * Dagger factory that hands out one shared instance of itself and builds a new TimingSetBL on each
 * get call.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class TimingSetBL_Factory implements Factory<TimingSetBL> {
  private static final TimingSetBL_Factory INSTANCE = new TimingSetBL_Factory();

  @Override
  public TimingSetBL get() {
    return new TimingSetBL();
  }

  public static TimingSetBL_Factory create() {
    return INSTANCE;
  }
}
