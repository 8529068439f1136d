/*
 * Supplies the gwSn String by calling GboostModule.provideGwSn, which reads getGwSn from the
 * module's view on each get.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GboostModule_ProvideGwSnFactory implements Factory<String> {
  private final GboostModule module;

  public GboostModule_ProvideGwSnFactory(GboostModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null from the view's getGwSn ends in NullPointerException with the quoted message.
    return Preconditions.checkNotNull(module.provideGwSn(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GboostModule_ProvideGwSnFactory create(GboostModule module) {
    return new GboostModule_ProvideGwSnFactory(module);
  }
}
