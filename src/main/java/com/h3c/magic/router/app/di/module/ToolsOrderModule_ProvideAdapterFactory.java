/*
 * Returns a new MultiTypeAdapter on each get() from one shared, stateless factory.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.drakeet.multitype.MultiTypeAdapter;

public final class ToolsOrderModule_ProvideAdapterFactory implements Factory<MultiTypeAdapter> {
  /**
   * No fields are held, so create() can return this one object to every caller.
   */
  private static final ToolsOrderModule_ProvideAdapterFactory INSTANCE =
      new ToolsOrderModule_ProvideAdapterFactory();

  public static ToolsOrderModule_ProvideAdapterFactory create() {
    return INSTANCE;
  }

  @Override
  public MultiTypeAdapter get() {
    MultiTypeAdapter instance = ToolsOrderModule.provideAdapter();
    // provideAdapter runs again on each request, so adapters are never shared between requests.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
