/*
 * Supplies the gwSn String that GuideModule received in its constructor, read back through
 * provideGwSn on each get.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuideModule_ProvideGwSnFactory implements Factory<String> {
  private final GuideModule module;

  public GuideModule_ProvideGwSnFactory(GuideModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A module built with a null gwSn makes this throw NullPointerException.
    return Preconditions.checkNotNull(module.provideGwSn(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GuideModule_ProvideGwSnFactory create(GuideModule module) {
    return new GuideModule_ProvideGwSnFactory(module);
  }
}
