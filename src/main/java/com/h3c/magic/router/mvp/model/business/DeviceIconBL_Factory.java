/*
 * Dagger factory: create() always returns one shared stateless INSTANCE, while each get() builds a
 * new DeviceIconBL.
 */
package com.h3c.magic.router.mvp.model.business;

import dagger.internal.Factory;

public final class DeviceIconBL_Factory implements Factory<DeviceIconBL> {
  private static final DeviceIconBL_Factory INSTANCE = new DeviceIconBL_Factory();

  @Override
  public DeviceIconBL get() {
    return new DeviceIconBL();
  }

  public static DeviceIconBL_Factory create() {
    return INSTANCE;
  }
}
