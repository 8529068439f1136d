/*
 * Dagger factory with one shared instance; each get call returns a fresh SystemStatusBL, which
 * takes no constructor arguments.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class SystemStatusBL_Factory implements Factory<SystemStatusBL> {
  private static final SystemStatusBL_Factory INSTANCE = new SystemStatusBL_Factory();

  public static SystemStatusBL_Factory getInstance() {
    return INSTANCE;
  }

  @Override
  public SystemStatusBL get() {
    return new SystemStatusBL();
  }
}
