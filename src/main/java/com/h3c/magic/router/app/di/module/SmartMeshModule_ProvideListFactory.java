/*
 * Supplies the multitype Items object from SmartMeshModule.provideItems, new and empty on each
 * get(), even though the class name says List. create() returns the shared INSTANCE.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.Items;

public final class SmartMeshModule_ProvideListFactory implements Factory<Items> {
  private static final SmartMeshModule_ProvideListFactory INSTANCE = new SmartMeshModule_ProvideListFactory();

  @Override
  public Items get() {
    return Preconditions.checkNotNull(
        SmartMeshModule.provideItems(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SmartMeshModule_ProvideListFactory create() {
    return INSTANCE;
  }
}
