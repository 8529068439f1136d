/*
 * Dagger factory for the raw device List: get() calls LocalDeviceDiscoverModule.provideList and
 * null-checks the result.
 */
package com.h3c.magic.login.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class LocalDeviceDiscoverModule_ProvideListFactory implements Factory<List> {
  /**
   * The factory has no state, so create() always returns this one instance, while each get()
   * returns a new empty ArrayList.
   */
  private static final LocalDeviceDiscoverModule_ProvideListFactory INSTANCE = new LocalDeviceDiscoverModule_ProvideListFactory();

  @Override
  public List get() {
    return Preconditions.checkNotNull(
        LocalDeviceDiscoverModule.provideList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalDeviceDiscoverModule_ProvideListFactory create() {
    return INSTANCE;
  }
}
