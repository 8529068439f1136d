/*
 * Supplies RoomEmptyItemViewBinder objects through RoomModule.createRoomEmptyItemViewBinder, and
 * each get() builds a fresh binder.
 */
package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.ui.itemview.RoomEmptyItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideRoomEmptyTypeFactory implements Factory<RoomEmptyItemViewBinder> {
  /**
   * The factory keeps no state, so the same instance is returned by every create() call and shared
   * by all callers.
   */
  private static final RoomModule_ProvideRoomEmptyTypeFactory INSTANCE = new RoomModule_ProvideRoomEmptyTypeFactory();

  @Override
  public RoomEmptyItemViewBinder get() {
    return Preconditions.checkNotNull(
        RoomModule.createRoomEmptyItemViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RoomModule_ProvideRoomEmptyTypeFactory create() {
    return INSTANCE;
  }
}
