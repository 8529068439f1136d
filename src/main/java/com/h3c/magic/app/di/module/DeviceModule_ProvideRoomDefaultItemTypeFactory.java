/*
 * Supplies RoomDefaultItemViewBinder objects. The factory is stateless, so all create calls share
 * the same INSTANCE. get builds a new binder through DeviceModule.createRoomDefaultBinder and
 * throws if that result is null.
 */
package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.ui.itemview.RoomDefaultItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceModule_ProvideRoomDefaultItemTypeFactory
    implements Factory<RoomDefaultItemViewBinder> {
  private static final DeviceModule_ProvideRoomDefaultItemTypeFactory INSTANCE =
      new DeviceModule_ProvideRoomDefaultItemTypeFactory();

  @Override
  public RoomDefaultItemViewBinder get() {
    return Preconditions.checkNotNull(
        DeviceModule.createRoomDefaultBinder(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceModule_ProvideRoomDefaultItemTypeFactory create() {
    return INSTANCE;
  }
}
