/*
 * Dagger factory for DoorlockAddBL. One shared factory object hands out a new instance on every
 * get().
 */
package com.h3c.magic.smartdev.mvp.model.business;

import dagger.internal.Factory;

public final class DoorlockAddBL_Factory implements Factory<DoorlockAddBL> {
  private static final DoorlockAddBL_Factory INSTANCE = new DoorlockAddBL_Factory();

  @Override
  public DoorlockAddBL get() {
    // No caching here; each call builds a new, stateless DoorlockAddBL.
    return new DoorlockAddBL();
  }

  public static DoorlockAddBL_Factory create() {
    return INSTANCE;
  }
}
