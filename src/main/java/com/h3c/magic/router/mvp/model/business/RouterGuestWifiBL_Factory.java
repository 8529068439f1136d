/*
 * Dagger Factory that hands out one shared factory from create(). Its get() builds a new
 * RouterGuestWifiBL on every call, so each instance keeps its own guestEntity cache.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class RouterGuestWifiBL_Factory implements Factory<RouterGuestWifiBL> {
  private static final RouterGuestWifiBL_Factory INSTANCE = new RouterGuestWifiBL_Factory();

  public static RouterGuestWifiBL_Factory create() {
    return INSTANCE;
  }

  @Override
  public RouterGuestWifiBL get() {
    return new RouterGuestWifiBL();
  }
}
