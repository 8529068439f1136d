/*
 * Supplies the main list adapter through AdminSetModule.provideAdapter. Every get returns a new
 * adapter, while the factory itself is one shared, stateless static instance.
 */
package com.h3c.magic.login.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.MultiTypeAdapter;

public final class AdminSetModule_ProvideAdapterFactory implements Factory<MultiTypeAdapter> {
  private static final AdminSetModule_ProvideAdapterFactory INSTANCE =
      new AdminSetModule_ProvideAdapterFactory();

  @Override
  public MultiTypeAdapter get() {
    MultiTypeAdapter adapter = AdminSetModule.provideAdapter();
    // A null adapter throws NullPointerException with this message.
    return Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AdminSetModule_ProvideAdapterFactory create() {
    return INSTANCE;
  }
}
