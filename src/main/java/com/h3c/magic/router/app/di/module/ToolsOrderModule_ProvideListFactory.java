/*
 * Supplies the Items list for injection by delegating each get() to ToolsOrderModule.provideList
 * and throwing NullPointerException if that returns null.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.Items;

public final class ToolsOrderModule_ProvideListFactory implements Factory<Items> {
  /**
   * The factory holds no state or dependencies, so this one instance serves every create() call.
   */
  private static final ToolsOrderModule_ProvideListFactory INSTANCE = new ToolsOrderModule_ProvideListFactory();

  @Override
  public Items get() {
    return Preconditions.checkNotNull(ToolsOrderModule.provideList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ToolsOrderModule_ProvideListFactory create() {
    return INSTANCE;
  }
}
