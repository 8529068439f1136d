/*
 * Yields new empty Items lists both through get() and through the static provideList(), which
 * callers can use without an instance.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.Items;

public final class TimingSetModule_ProvideListFactory implements Factory<Items> {
  // An instance is created on class load but not kept
  static {
    new TimingSetModule_ProvideListFactory();
  }

  /**
   * Repeats the steps of get(), so callers that hold no factory can still get a checked list.
   */
  public static Items provideList() {
    Items instance = TimingSetModule.provideList();
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Items get() {
    // A new list on every call, so no two requests share contents.
    Items instance = TimingSetModule.provideList();
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
