/*
 * Supplies an Items list to Dagger. WifiEncryptionSetModule.provideList builds a new empty list on
 * each call, so every get returns a distinct list.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.Items;

public final class WifiEncryptionSetModule_ProvideListFactory implements Factory<Items> {
  /**
   * This single instance is shared because the factory holds no state.
   */
  private static final WifiEncryptionSetModule_ProvideListFactory INSTANCE = new WifiEncryptionSetModule_ProvideListFactory();

  public static WifiEncryptionSetModule_ProvideListFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public Items get() {
    return Preconditions.checkNotNull(WifiEncryptionSetModule.provideList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
