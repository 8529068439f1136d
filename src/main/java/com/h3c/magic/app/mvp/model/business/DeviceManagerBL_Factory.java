/*
 * Dagger factory exposed as a single shared INSTANCE; each get() still returns a fresh
 * DeviceManagerBL, which takes no dependencies.
 */
package com.h3c.magic.app.mvp.model.business;

import dagger.internal.Factory;

public final class DeviceManagerBL_Factory implements Factory<DeviceManagerBL> {
  private static final DeviceManagerBL_Factory INSTANCE = new DeviceManagerBL_Factory();

  @Override
  public DeviceManagerBL get() {
    return new DeviceManagerBL();
  }

  public static DeviceManagerBL_Factory create() {
    return INSTANCE;
  }
}
