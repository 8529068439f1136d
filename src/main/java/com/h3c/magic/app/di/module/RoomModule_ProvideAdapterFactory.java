/*
 * Hands out MultiTypeAdapter instances by delegating to RoomModule.createAdapter, so each get()
 * yields a new adapter.
 */
package com.h3c.magic.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.MultiTypeAdapter;

public final class RoomModule_ProvideAdapterFactory implements Factory<MultiTypeAdapter> {
  /**
   * The factory holds no state, so every create() call returns this one shared instance.
   */
  private static final RoomModule_ProvideAdapterFactory INSTANCE = new RoomModule_ProvideAdapterFactory();

  @Override
  public MultiTypeAdapter get() {
    return Preconditions.checkNotNull(
        RoomModule.createAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RoomModule_ProvideAdapterFactory create() {
    return INSTANCE;
  }
}
