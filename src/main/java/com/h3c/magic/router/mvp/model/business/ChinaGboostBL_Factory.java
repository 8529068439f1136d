/*
 * Dagger factory: create() always returns one shared stateless INSTANCE, while each get() builds a
 * new ChinaGboostBL.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class ChinaGboostBL_Factory implements Factory<ChinaGboostBL> {
  private static final ChinaGboostBL_Factory INSTANCE = new ChinaGboostBL_Factory();

  @Override
  public ChinaGboostBL get() {
    return new ChinaGboostBL();
  }

  public static ChinaGboostBL_Factory create() {
    return INSTANCE;
  }
}
