/*
 * Dagger factory kept as one shared INSTANCE whose get() creates a new, memberless RoomDeviceBL on
 * each call.
 */
package com.h3c.magic.app.mvp.model.business;

import dagger.internal.Factory;

public final class RoomDeviceBL_Factory implements Factory<RoomDeviceBL> {
  private static final RoomDeviceBL_Factory INSTANCE = new RoomDeviceBL_Factory();

  @Override
  public RoomDeviceBL get() {
    return new RoomDeviceBL();
  }

  public static RoomDeviceBL_Factory create() {
    return INSTANCE;
  }
}
