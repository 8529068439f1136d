/*
 * Wraps DeviceModule's static layout-manager method as a Provider. The factory holds no state, so
 * create hands out one shared instance. Each get still calls the module again and throws on a null
 * result.
 */
package com.h3c.magic.app.di.module;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link StaggeredGridLayoutManager} instances.
 */
public final class DeviceModule_ProvideLayoutManagerFactory
    implements Factory<StaggeredGridLayoutManager> {
  private static final DeviceModule_ProvideLayoutManagerFactory INSTANCE =
      new DeviceModule_ProvideLayoutManagerFactory();

  @SuppressWarnings("RedundantCast")
  @Override  
  public StaggeredGridLayoutManager get() {  
    return
        Preconditions.checkNotNull((StaggeredGridLayoutManager) DeviceModule.provideLayoutManager(), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceModule_ProvideLayoutManagerFactory create() {
    return INSTANCE;
  }
}
