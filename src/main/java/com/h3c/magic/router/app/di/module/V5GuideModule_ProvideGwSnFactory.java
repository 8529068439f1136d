/*
 * Exposes the gwSn string held by a V5GuideModule for injection; get() reads module.getGwSn() on
 * each call and throws NullPointerException if the module was built with null.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class V5GuideModule_ProvideGwSnFactory implements Factory<String> {
  private final V5GuideModule module;

  public V5GuideModule_ProvideGwSnFactory(V5GuideModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(module.getGwSn(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static V5GuideModule_ProvideGwSnFactory create(V5GuideModule module) {
    return new V5GuideModule_ProvideGwSnFactory(module);
  }
}
