/*
 * Supplies an Items list to Dagger by calling WifiBandwidthSetModule.provideItems on each get call
 * and throwing if that returns null.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.Items;

public final class WifiBandwidthSetModule_ProvideListFactory implements Factory<Items> {
  /**
   * The factory keeps no per-call state, so this one static instance serves every caller.
   */
  private static final WifiBandwidthSetModule_ProvideListFactory INSTANCE = new WifiBandwidthSetModule_ProvideListFactory();

  public static WifiBandwidthSetModule_ProvideListFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public Items get() {
    return Preconditions.checkNotNull(WifiBandwidthSetModule.provideItems(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
