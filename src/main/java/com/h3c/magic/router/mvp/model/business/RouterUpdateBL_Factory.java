/*
 * Dagger factory with one shared factory instance whose get() builds a new RouterUpdateBL on every
 * call.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class RouterUpdateBL_Factory implements Factory<RouterUpdateBL> {
  private static final RouterUpdateBL_Factory INSTANCE = new RouterUpdateBL_Factory();

  public static RouterUpdateBL_Factory getInstance() {
    return INSTANCE;
  }

  @Override
  public RouterUpdateBL get() {
    return new RouterUpdateBL();
  }
}
