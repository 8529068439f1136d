/*
 * Returns a new MultiTypeAdapter on each get() from one stateless, shared factory.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.MultiTypeAdapter;

public final class ToolsListModule_ProvideAdapterFactory implements Factory<MultiTypeAdapter> {
  /**
   * No fields, so create() can return this single object to every caller.
   */
  private static final ToolsListModule_ProvideAdapterFactory INSTANCE =
      new ToolsListModule_ProvideAdapterFactory();

  public static ToolsListModule_ProvideAdapterFactory create() {
    return INSTANCE;
  }

  @Override
  public MultiTypeAdapter get() {
    MultiTypeAdapter instance = ToolsListModule.provideAdapter();
    // Each get() calls provideAdapter again, giving each request its own adapter.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
