/*
 * Supplies Dagger with a new WifiBandWidthBL from each get() call, through one shared stateless
 * factory instance.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class WifiBandWidthBL_Factory implements Factory<WifiBandWidthBL> {
  private static final WifiBandWidthBL_Factory INSTANCE = new WifiBandWidthBL_Factory();

  public static WifiBandWidthBL_Factory create() {
    return INSTANCE;
  }

  @Override public WifiBandWidthBL get() {
    return new WifiBandWidthBL();
  }

}
