/*
 * Dagger factory that builds a new GboostBL on every get() call and shares one factory instance
 * through getInstance().
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class GboostBL_Factory implements Factory<GboostBL> {
  private static final GboostBL_Factory INSTANCE = new GboostBL_Factory();

  @Override
  public GboostBL get() {
    return new GboostBL();
  }

  public static GboostBL_Factory getInstance() {
    return INSTANCE;
  }
}
