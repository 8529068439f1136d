/*
 * Supplies the gwSn String by calling provideGwSn on the stored GboostListModule each time get is
 * called.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GboostListModule_ProvideGwSnFactory implements Factory<String> {
  private final GboostListModule module;

  public GboostListModule_ProvideGwSnFactory(GboostListModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null string from provideGwSn raises NullPointerException here with the quoted message.
    return Preconditions.checkNotNull(module.provideGwSn(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GboostListModule_ProvideGwSnFactory create(GboostListModule module) {
    return new GboostListModule_ProvideGwSnFactory(module);
  }
}
