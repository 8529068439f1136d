/*
 * Dagger factory for RoomCurtainItemViewBinder rows in the device list. The class has no fields,
 * so create returns the one static INSTANCE. Each get asks DeviceModule.createRoomCurtainBinder
 * for a new binder and fails on null.
 */
package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.ui.itemview.RoomCurtainItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceModule_ProvideRoomCurtainItemTypeFactory
    implements Factory<RoomCurtainItemViewBinder> {
  private static final DeviceModule_ProvideRoomCurtainItemTypeFactory INSTANCE =
      new DeviceModule_ProvideRoomCurtainItemTypeFactory();

  @Override
  public RoomCurtainItemViewBinder get() {
    return Preconditions.checkNotNull(
        DeviceModule.createRoomCurtainBinder(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceModule_ProvideRoomCurtainItemTypeFactory create() {
    return INSTANCE;
  }
}
