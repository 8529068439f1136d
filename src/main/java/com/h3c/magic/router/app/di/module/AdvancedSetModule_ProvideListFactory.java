/*
 * Returns a fresh, empty Items list from provideItems on each get, through one shared factory
 * instance; a null result throws NullPointerException.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.Items;

public final class AdvancedSetModule_ProvideListFactory implements Factory<Items> {
  private static final AdvancedSetModule_ProvideListFactory INSTANCE = new AdvancedSetModule_ProvideListFactory();

  public static AdvancedSetModule_ProvideListFactory create() {
    return INSTANCE;
  }

  @Override
  public Items get() {
    return Preconditions.checkNotNull(AdvancedSetModule.provideItems(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
