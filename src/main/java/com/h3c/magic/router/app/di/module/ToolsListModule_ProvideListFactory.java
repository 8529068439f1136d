/*
 * Hands out new empty Items lists from one shared, stateless factory object.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.Items;

public final class ToolsListModule_ProvideListFactory implements Factory<Items> {
  /**
   * Without fields the factory can be reused, so create() returns this instance.
   */
  private static final ToolsListModule_ProvideListFactory INSTANCE =
      new ToolsListModule_ProvideListFactory();

  public static ToolsListModule_ProvideListFactory create() {
    return INSTANCE;
  }

  @Override
  public Items get() {
    Items instance = ToolsListModule.provideList();
    // Each get() builds a new list, so separate requests never share contents.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
