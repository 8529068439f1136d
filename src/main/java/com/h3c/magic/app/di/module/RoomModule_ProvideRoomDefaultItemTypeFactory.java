/*
 * Supplies RoomDefaultItemViewBinder objects by calling
 * RoomModule.createRoomDefaultItemViewBinder, producing one new binder per get().
 */
package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.ui.itemview.RoomDefaultItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideRoomDefaultItemTypeFactory implements Factory<RoomDefaultItemViewBinder> {
  private static final RoomModule_ProvideRoomDefaultItemTypeFactory INSTANCE = new RoomModule_ProvideRoomDefaultItemTypeFactory();

  @Override
  public RoomDefaultItemViewBinder get() {
    // checkNotNull throws a NullPointerException with the message below if the module method
    // returns null, so get() never returns null.
    return Preconditions.checkNotNull(
        RoomModule.createRoomDefaultItemViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RoomModule_ProvideRoomDefaultItemTypeFactory create() {
    return INSTANCE;
  }
}
