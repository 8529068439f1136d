/*
 * Supplies RouterRestartBL objects: create returns one shared factory, and get builds a new,
 * field-free instance on each call.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class RouterRestartBL_Factory implements Factory<RouterRestartBL> {
  private static final RouterRestartBL_Factory INSTANCE = new RouterRestartBL_Factory();

  @Override
  public RouterRestartBL get() {
    return new RouterRestartBL();
  }

  public static RouterRestartBL_Factory create() {
    return INSTANCE;
  }
}
