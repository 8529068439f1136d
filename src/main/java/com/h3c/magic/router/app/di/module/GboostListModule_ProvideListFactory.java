/*
 * Supplies a multitype Items list from the static GboostListModule.provideList, through one
 * stateless factory object shared by all create calls.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.Items;

public final class GboostListModule_ProvideListFactory implements Factory<Items> {
  private static final GboostListModule_ProvideListFactory INSTANCE = new GboostListModule_ProvideListFactory();

  public static GboostListModule_ProvideListFactory create() {
    return INSTANCE;
  }

  @Override
  public Items get() {
    // A null list throws NullPointerException with the quoted message.
    return Preconditions.checkNotNull(GboostListModule.provideList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
