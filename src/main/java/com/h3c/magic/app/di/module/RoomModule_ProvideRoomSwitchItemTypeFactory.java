/*
 * Supplies RoomSwitchItemViewBinder objects via RoomModule.createRoomSwitchItemViewBinder,
 * creating a new binder on every get().
 */
package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.ui.itemview.RoomSwitchItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideRoomSwitchItemTypeFactory implements Factory<RoomSwitchItemViewBinder> {
  private static final RoomModule_ProvideRoomSwitchItemTypeFactory INSTANCE = new RoomModule_ProvideRoomSwitchItemTypeFactory();

  @Override
  public RoomSwitchItemViewBinder get() {
    // If the module method returned null, checkNotNull would throw a NullPointerException with the
    // message below, so callers never see null.
    return Preconditions.checkNotNull(
        RoomModule.createRoomSwitchItemViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RoomModule_ProvideRoomSwitchItemTypeFactory create() {
    return INSTANCE;
  }
}
