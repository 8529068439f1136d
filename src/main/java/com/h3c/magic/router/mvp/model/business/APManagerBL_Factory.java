/*
 * Dagger factory that supplies a new APManagerBL on each get(), through one shared stateless
 * instance.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class APManagerBL_Factory implements Factory<APManagerBL> {
  private static final APManagerBL_Factory INSTANCE = new APManagerBL_Factory();

  @Override
  public APManagerBL get() {
    return new APManagerBL();
  }

  public static APManagerBL_Factory getInstance() {
    return INSTANCE;
  }
}
