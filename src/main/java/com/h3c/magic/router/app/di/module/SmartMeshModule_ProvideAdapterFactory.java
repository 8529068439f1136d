/*
 * Supplies a new MultiTypeAdapter on each get() from SmartMeshModule.provideAdapter. The factory
 * itself is a stateless shared INSTANCE returned by create(), and null results are rejected.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.MultiTypeAdapter;

public final class SmartMeshModule_ProvideAdapterFactory implements Factory<MultiTypeAdapter> {
  private static final SmartMeshModule_ProvideAdapterFactory INSTANCE = new SmartMeshModule_ProvideAdapterFactory();

  @Override
  public MultiTypeAdapter get() {
    return Preconditions.checkNotNull(
        SmartMeshModule.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SmartMeshModule_ProvideAdapterFactory create() {
    return INSTANCE;
  }
}
