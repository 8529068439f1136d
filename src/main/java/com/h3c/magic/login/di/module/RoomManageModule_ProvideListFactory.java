/*
 * Dagger factory for RoomManageModule's Items: get() and the static provideItems() both call
 * RoomManageModule.createItems, so each returns a distinct empty list and throws
 * NullPointerException if it is null.
 */
package com.h3c.magic.login.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.Items;

public final class RoomManageModule_ProvideListFactory implements Factory<Items> {
  private static final RoomManageModule_ProvideListFactory INSTANCE = new RoomManageModule_ProvideListFactory();

  @Override
  public Items get() {
    return Preconditions.checkNotNull(RoomManageModule.createItems(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Items provideItems() {
    return Preconditions.checkNotNull(RoomManageModule.createItems(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
