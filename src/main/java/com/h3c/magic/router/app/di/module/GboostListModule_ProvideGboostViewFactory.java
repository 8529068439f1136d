/*
 * Hands Dagger the GboostListContract.View by calling getView on the GboostListModule passed at
 * construction, once for every get.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.GboostListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GboostListModule_ProvideGboostViewFactory implements Factory<GboostListContract.View> {
  private final GboostListModule module;

  public GboostListModule_ProvideGboostViewFactory(GboostListModule module) {
    this.module = module;
  }

  @Override
  public GboostListContract.View get() {
    // If getView returns null, this throws NullPointerException with the quoted message rather
    // than injecting null.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GboostListModule_ProvideGboostViewFactory create(GboostListModule module) {
    return new GboostListModule_ProvideGboostViewFactory(module);
  }
}
