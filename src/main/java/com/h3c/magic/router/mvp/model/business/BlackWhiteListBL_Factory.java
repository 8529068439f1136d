/*
 * Dagger factory held as one shared INSTANCE, whose get returns a newly constructed
 * BlackWhiteListBL on every call.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class BlackWhiteListBL_Factory implements Factory<BlackWhiteListBL> {
  private static final BlackWhiteListBL_Factory INSTANCE = new BlackWhiteListBL_Factory();

  @Override
  public BlackWhiteListBL get() {
    return new BlackWhiteListBL();
  }

  public static BlackWhiteListBL_Factory getInstance() {
    return INSTANCE;
  }
}
