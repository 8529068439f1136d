/*
 * Returns the GboostContract.View that GboostModule received in its constructor, through
 * provideGboostView, on every get.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.GboostContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GboostModule_ProvideGboostViewFactory implements Factory<GboostContract.View> {
  private final GboostModule module;

  public GboostModule_ProvideGboostViewFactory(GboostModule module) {
    this.module = module;
  }

  @Override
  public GboostContract.View get() {
    // Since provideGboostView returns the stored field, a GboostModule built with a null view
    // throws NullPointerException here.
    return Preconditions.checkNotNull(module.provideGboostView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GboostModule_ProvideGboostViewFactory create(GboostModule module) {
    return new GboostModule_ProvideGboostViewFactory(module);
  }
}
