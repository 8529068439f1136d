/*
 * Dagger factory holding one static instance; every get() call returns a separate new
 * DeviceShareBl.
 */
package com.h3c.magic.login.mvp.model.business;

import dagger.internal.Factory;

public final class DeviceShareBl_Factory implements Factory<DeviceShareBl> {
  private static final DeviceShareBl_Factory INSTANCE = new DeviceShareBl_Factory();

  public static DeviceShareBl_Factory create() {
    return INSTANCE;
  }

  @Override
  public DeviceShareBl get() {
    return new DeviceShareBl();
  }
}
