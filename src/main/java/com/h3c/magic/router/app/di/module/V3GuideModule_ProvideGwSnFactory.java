/*
 * Exposes the gwSn string held by a V3GuideModule for injection; get() reads module.getGwSn() on
 * each call and throws NullPointerException if the module was built with null.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class V3GuideModule_ProvideGwSnFactory implements Factory<String> {
  private final V3GuideModule module;

  public V3GuideModule_ProvideGwSnFactory(V3GuideModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(module.getGwSn(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static V3GuideModule_ProvideGwSnFactory create(V3GuideModule module) {
    return new V3GuideModule_ProvideGwSnFactory(module);
  }
}
