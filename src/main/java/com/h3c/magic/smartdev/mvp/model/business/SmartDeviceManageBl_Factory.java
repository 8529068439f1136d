/*
 * Dagger factory for SmartDeviceManageBl. Its single shared instance returns a new
 * SmartDeviceManageBl from every get().
 */
package com.h3c.magic.smartdev.mvp.model.business;

import dagger.internal.Factory;

public final class SmartDeviceManageBl_Factory implements Factory<SmartDeviceManageBl> {
  private static final SmartDeviceManageBl_Factory INSTANCE = new SmartDeviceManageBl_Factory();

  @Override
  public SmartDeviceManageBl get() {
    return new SmartDeviceManageBl();
  }

  public static SmartDeviceManageBl_Factory create() {
    // Returns the shared INSTANCE rather than a new factory, because the factory keeps no state.
    return INSTANCE;
  }
}
