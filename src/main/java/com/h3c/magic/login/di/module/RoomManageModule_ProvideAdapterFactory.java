/*
 * Stateless Dagger factory that hands out a new MultiTypeAdapter from
 * RoomManageModule.createAdapter on every get(), with a null result rejected.
 */
package com.h3c.magic.login.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.MultiTypeAdapter;

public final class RoomManageModule_ProvideAdapterFactory implements Factory<MultiTypeAdapter> {
  /**
   * One shared instance suffices because the factory holds no fields; create() returns it.
   */
  private static final RoomManageModule_ProvideAdapterFactory INSTANCE = new RoomManageModule_ProvideAdapterFactory();

  @Override
  public MultiTypeAdapter get() {
    return Preconditions.checkNotNull(RoomManageModule.createAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RoomManageModule_ProvideAdapterFactory create() {
    return INSTANCE;
  }
}
