/*
 * Supplies RoomSwitch2ItemViewBinder objects via RoomModule.createRoomSwitch2ItemViewBinder,
 * creating a new binder on every get().
 */
package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.ui.itemview.RoomSwitch2ItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideRoomSwitch2ItemTypeFactory implements Factory<RoomSwitch2ItemViewBinder> {
  /**
   * The factory holds no fields, so create() returns this single shared instance instead of making
   * a new factory each time.
   */
  private static final RoomModule_ProvideRoomSwitch2ItemTypeFactory INSTANCE = new RoomModule_ProvideRoomSwitch2ItemTypeFactory();

  @Override
  public RoomSwitch2ItemViewBinder get() {
    return Preconditions.checkNotNull(
        RoomModule.createRoomSwitch2ItemViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RoomModule_ProvideRoomSwitch2ItemTypeFactory create() {
    return INSTANCE;
  }
}
