/*
 * Dagger Factory that returns one shared instance from create() and a new, stateless RouterLedBL
 * from each get() call.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class RouterLedBL_Factory implements Factory<RouterLedBL> {
  private static final RouterLedBL_Factory INSTANCE = new RouterLedBL_Factory();

  public static RouterLedBL_Factory create() {
    return INSTANCE;
  }

  @Override
  public RouterLedBL get() {
    return new RouterLedBL();
  }
}
