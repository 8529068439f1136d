/*
 * Supplies RouterSpeedBL objects: create returns one shared factory, and get builds a new instance
 * on each call.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class RouterSpeedBL_Factory implements Factory<RouterSpeedBL> {
  private static final RouterSpeedBL_Factory INSTANCE = new RouterSpeedBL_Factory();

  @Override
  public RouterSpeedBL get() {
    return new RouterSpeedBL();
  }

  public static RouterSpeedBL_Factory create() {
    return INSTANCE;
  }
}
