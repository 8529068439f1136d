/*
 * Dagger factory for DoorlockMainBL. A single factory object creates a new, stateless instance on
 * every get().
 */
package com.h3c.magic.smartdev.mvp.model.business;

import dagger.internal.Factory;

public final class DoorlockMainBL_Factory implements Factory<DoorlockMainBL> {
  private static final DoorlockMainBL_Factory INSTANCE = new DoorlockMainBL_Factory();

  @Override
  public DoorlockMainBL get() {
    // Never cached: each injection site receives its own instance.
    return new DoorlockMainBL();
  }

  public static DoorlockMainBL_Factory create() {
    return INSTANCE;
  }
}
