/*
 * Dagger factory held as one shared INSTANCE; each get builds a new AccessSpeedLimitBL, so every
 * result starts with no cached QoS config.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class AccessSpeedLimitBL_Factory implements Factory<AccessSpeedLimitBL> {
  private static final AccessSpeedLimitBL_Factory INSTANCE = new AccessSpeedLimitBL_Factory();

  @Override
  public AccessSpeedLimitBL get() {
    return new AccessSpeedLimitBL();
  }

  public static AccessSpeedLimitBL_Factory getInstance() {
    return INSTANCE;
  }
}
