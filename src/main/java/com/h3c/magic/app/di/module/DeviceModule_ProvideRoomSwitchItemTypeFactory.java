/*
 * Produces RoomSwitchItemViewBinder instances by calling DeviceModule.createRoomSwitchBinder on
 * each get. The factory holds no fields, so it exists once as INSTANCE and create returns that
 * shared object. A null binder trips Dagger's null check.
 */
package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.ui.itemview.RoomSwitchItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceModule_ProvideRoomSwitchItemTypeFactory
    implements Factory<RoomSwitchItemViewBinder> {
  private static final DeviceModule_ProvideRoomSwitchItemTypeFactory INSTANCE =
      new DeviceModule_ProvideRoomSwitchItemTypeFactory();

  @Override
  public RoomSwitchItemViewBinder get() {
    return Preconditions.checkNotNull(
        DeviceModule.createRoomSwitchBinder(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceModule_ProvideRoomSwitchItemTypeFactory create() {
    return INSTANCE;
  }
}
