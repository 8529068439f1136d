/*
 * Dagger factory that shares one instance of itself and builds a new RoomManageBl on every get
 * call.
 */
package com.h3c.magic.login.mvp.model.business;

import dagger.internal.Factory;

public final class RoomManageBl_Factory implements Factory<RoomManageBl> {
  private static final RoomManageBl_Factory INSTANCE = new RoomManageBl_Factory();

  public static RoomManageBl_Factory getInstance() {
    return INSTANCE;
  }

  @Override
  public RoomManageBl get() {
    return new RoomManageBl();
  }
}
