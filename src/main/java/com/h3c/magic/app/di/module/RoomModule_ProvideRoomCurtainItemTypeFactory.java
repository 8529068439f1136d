/*
 * Supplies RoomCurtainItemViewBinder objects via RoomModule.createRoomCurtainItemViewBinder,
 * building a new binder on each get().
 */
package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.ui.itemview.RoomCurtainItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideRoomCurtainItemTypeFactory implements Factory<RoomCurtainItemViewBinder> {
  /**
   * The factory has no fields, so create() returns this one shared instance rather than allocating
   * a factory for each use.
   */
  private static final RoomModule_ProvideRoomCurtainItemTypeFactory INSTANCE = new RoomModule_ProvideRoomCurtainItemTypeFactory();

  @Override
  public RoomCurtainItemViewBinder get() {
    return Preconditions.checkNotNull(
        RoomModule.createRoomCurtainItemViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RoomModule_ProvideRoomCurtainItemTypeFactory create() {
    return INSTANCE;
  }
}
