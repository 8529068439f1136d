/*
 * Supplies a new, empty Items list from AdminSetModule.provideList, either through get or through
 * the static proxy method. Each call creates its own list.
 */
package com.h3c.magic.login.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.Items;

public final class AdminSetModule_ProvideListFactory implements Factory<Items> {
  private static final AdminSetModule_ProvideListFactory INSTANCE =
      new AdminSetModule_ProvideListFactory();

  @Override
  public Items get() {
    // A null list throws NullPointerException with this message.
    return Preconditions.checkNotNull(AdminSetModule.provideList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Items proxyProvideList() {
    return Preconditions.checkNotNull(AdminSetModule.provideList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
