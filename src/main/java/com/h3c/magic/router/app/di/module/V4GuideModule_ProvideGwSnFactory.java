/*
 * Exposes the gwSn string held by a V4GuideModule for injection; get() reads module.getGwSn() on
 * each call and throws NullPointerException if the module was built with null.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class V4GuideModule_ProvideGwSnFactory implements Factory<String> {
  private final V4GuideModule module;

  public V4GuideModule_ProvideGwSnFactory(V4GuideModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(module.getGwSn(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static V4GuideModule_ProvideGwSnFactory create(V4GuideModule module) {
    return new V4GuideModule_ProvideGwSnFactory(module);
  }
}
