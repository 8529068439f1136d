/*
 * Dagger factory for RoomListModule's Items: get() and the static provideItems() both call
 * RoomListModule.createItems, so each returns a distinct empty list and throws
 * NullPointerException if it is null.
 */
package com.h3c.magic.login.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.Items;

public final class RoomListModule_ProvideListFactory implements Factory<Items> {
  private static final RoomListModule_ProvideListFactory INSTANCE = new RoomListModule_ProvideListFactory();

  @Override
  public Items get() {
    return Preconditions.checkNotNull(RoomListModule.createItems(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Items provideItems() {
    return Preconditions.checkNotNull(RoomListModule.createItems(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
