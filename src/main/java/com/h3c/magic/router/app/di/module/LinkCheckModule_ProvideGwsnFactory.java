/*
 * Supplies the gwSn String by calling provideGwsn on the stored LinkCheckModule, which queries the
 * module's view again on every get.
 */
package com.h3c.magic.router.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LinkCheckModule_ProvideGwsnFactory implements Factory<String> {
  private final LinkCheckModule module;

  public LinkCheckModule_ProvideGwsnFactory(LinkCheckModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null from the view's getGwSn throws NullPointerException here.
    return Preconditions.checkNotNull(module.provideGwsn(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LinkCheckModule_ProvideGwsnFactory create(LinkCheckModule module) {
    return new LinkCheckModule_ProvideGwsnFactory(module);
  }
}
