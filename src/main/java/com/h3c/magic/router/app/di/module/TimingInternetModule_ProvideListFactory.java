/*
 * Provides new empty Items lists both through get() and through the static provideList(), which
 * callers can use without holding a factory object.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.Items;

public final class TimingInternetModule_ProvideListFactory implements Factory<Items> {
  // An instance is created on class load but not kept
  static {
    new TimingInternetModule_ProvideListFactory();
  }

  /**
   * Runs the same two steps as get(), so code with no factory instance still gets a list that has
   * passed the null check.
   */
  public static Items provideList() {
    Items instance = TimingInternetModule.provideList();
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Items get() {
    // Each call yields a fresh list, so separate injections do not share contents.
    Items instance = TimingInternetModule.provideList();
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
