/*
 * Dagger factory for DeviceBL: a single shared factory whose get() builds a new DeviceBL on every
 * call.
 */
package com.h3c.magic.login.component.service;

import dagger.internal.Factory;

public final class DeviceBL_Factory implements Factory<DeviceBL> {
  private static final DeviceBL_Factory INSTANCE = new DeviceBL_Factory();

  public static DeviceBL_Factory getInstance() {
    return INSTANCE;
  }

  @Override
  public DeviceBL get() {
    return new DeviceBL();
  }
}
