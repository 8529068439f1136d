/*
 * Dagger factory shared as one INSTANCE that builds a new DeviceBL on every get(), running that
 * constructor's injection each time.
 */
package com.h3c.magic.app.mvp.model.business;

import dagger.internal.Factory;

public final class DeviceBL_Factory implements Factory<DeviceBL> {
  private static final DeviceBL_Factory INSTANCE = new DeviceBL_Factory();

  @Override
  public DeviceBL get() {
    return new DeviceBL();
  }

  public static DeviceBL_Factory create() {
    return INSTANCE;
  }
}
