/*
 * Supplies RouterNameModifyBL objects: create returns one shared factory, while get builds a new
 * instance on each call, so each instance runs its own ARouter injection.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class RouterNameModifyBL_Factory implements Factory<RouterNameModifyBL> {
  private static final RouterNameModifyBL_Factory INSTANCE = new RouterNameModifyBL_Factory();

  @Override
  public RouterNameModifyBL get() {
    return new RouterNameModifyBL();
  }

  public static RouterNameModifyBL_Factory create() {
    return INSTANCE;
  }
}
