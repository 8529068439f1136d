/*
 * Dagger factory: each get() call builds a new NetSetBL, and create() always returns one shared
 * factory instance.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class NetSetBL_Factory implements Factory<NetSetBL> {
  private static final NetSetBL_Factory INSTANCE = new NetSetBL_Factory();

  @Override
  public NetSetBL get() {
    return new NetSetBL();
  }

  public static NetSetBL_Factory create() {
    return INSTANCE;
  }
}
