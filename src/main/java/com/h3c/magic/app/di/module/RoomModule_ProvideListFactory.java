/*
 * Supplies the Items list from RoomModule.createItems, giving a new empty list on each get().
 */
package com.h3c.magic.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.Items;

public final class RoomModule_ProvideListFactory implements Factory<Items> {
  /**
   * The factory is stateless, so a single shared instance serves every create() call.
   */
  private static final RoomModule_ProvideListFactory INSTANCE = new RoomModule_ProvideListFactory();

  @Override
  public Items get() {
    return Preconditions.checkNotNull(
        RoomModule.createItems(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RoomModule_ProvideListFactory create() {
    return INSTANCE;
  }
}
