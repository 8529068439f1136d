/*
 * Supplies TimingInternetBL through one shared factory instance, whose get() builds a new,
 * separate TimingInternetBL on every call.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class TimingInternetBL_Factory implements Factory<TimingInternetBL> {
  private static final TimingInternetBL_Factory INSTANCE = new TimingInternetBL_Factory();

  public static TimingInternetBL_Factory create() {
    return INSTANCE;
  }

  @Override
  public TimingInternetBL get() {
    return new TimingInternetBL();
  }
}
