/*
 * Supplies Items from the static SmartDevKeyAddModule.provideItems, either through get() on a
 * factory instance or through the static provideItems here; both paths reject null and return a
 * new list each call.
 */
package com.h3c.magic.smartdev.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.Items;

public final class SmartDevKeyAddModule_ProvideListFactory implements Factory<Items> {
  // The shared instance is created but never kept.
  static {
    new SmartDevKeyAddModule_ProvideListFactory();
  }

  @Override
  public Items get() {
    return Preconditions.checkNotNull(
        SmartDevKeyAddModule.provideItems(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static path that needs no factory instance; gives the same result as get().
   */
  public static Items provideItems() {
    return Preconditions.checkNotNull(
        SmartDevKeyAddModule.provideItems(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
