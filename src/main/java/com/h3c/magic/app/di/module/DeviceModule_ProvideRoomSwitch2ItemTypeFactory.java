/*
 * Produces RoomSwitch2ItemViewBinder instances for the device screen. create returns a single
 * static INSTANCE, since nothing is stored per instance. get delegates to
 * DeviceModule.createRoomSwitch2Binder and guards against a null return.
 */
package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.ui.itemview.RoomSwitch2ItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceModule_ProvideRoomSwitch2ItemTypeFactory
    implements Factory<RoomSwitch2ItemViewBinder> {
  private static final DeviceModule_ProvideRoomSwitch2ItemTypeFactory INSTANCE =
      new DeviceModule_ProvideRoomSwitch2ItemTypeFactory();

  @Override
  public RoomSwitch2ItemViewBinder get() {
    return Preconditions.checkNotNull(
        DeviceModule.createRoomSwitch2Binder(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceModule_ProvideRoomSwitch2ItemTypeFactory create() {
    return INSTANCE;
  }
}
