/*
 * Supplies a new MultiTypeAdapter on each get by calling the static
 * MeshRouterAccessUsersModule.provideAdapter; create returns one shared stateless factory.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.MultiTypeAdapter;

public final class MeshRouterAccessUsersModule_ProvideAdapterFactory implements Factory<MultiTypeAdapter> {
  private static final MeshRouterAccessUsersModule_ProvideAdapterFactory INSTANCE = new MeshRouterAccessUsersModule_ProvideAdapterFactory();

  public static MeshRouterAccessUsersModule_ProvideAdapterFactory create() {
    return INSTANCE;
  }

  @Override
  public MultiTypeAdapter get() {
    // provideAdapter builds a new adapter on every call, so this null check does not fail.
    return Preconditions.checkNotNull(MeshRouterAccessUsersModule.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
