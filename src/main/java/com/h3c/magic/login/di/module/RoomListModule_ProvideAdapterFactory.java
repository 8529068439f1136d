/*
 * Stateless Dagger factory that hands out a new MultiTypeAdapter from RoomListModule.createAdapter
 * on every get(), with a null result rejected.
 */
package com.h3c.magic.login.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.MultiTypeAdapter;

public final class RoomListModule_ProvideAdapterFactory implements Factory<MultiTypeAdapter> {
  /**
   * One shared instance suffices because the factory holds no fields; create() returns it.
   */
  private static final RoomListModule_ProvideAdapterFactory INSTANCE = new RoomListModule_ProvideAdapterFactory();

  @Override
  public MultiTypeAdapter get() {
    return Preconditions.checkNotNull(RoomListModule.createAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RoomListModule_ProvideAdapterFactory create() {
    return INSTANCE;
  }
}
