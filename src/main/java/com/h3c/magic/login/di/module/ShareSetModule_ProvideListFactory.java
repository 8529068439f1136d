/*
 * Dagger factory for ShareSetModule.createItems: get() and the static provideItems() each return a
 * new empty Items list and throw NullPointerException on null. This class offers no create()
 * method.
 */
package com.h3c.magic.login.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.Items;

public final class ShareSetModule_ProvideListFactory implements Factory<Items> {
  private static final ShareSetModule_ProvideListFactory INSTANCE = new ShareSetModule_ProvideListFactory();

  @Override
  public Items get() {
    return Preconditions.checkNotNull(ShareSetModule.createItems(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Items provideItems() {
    return Preconditions.checkNotNull(ShareSetModule.createItems(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
