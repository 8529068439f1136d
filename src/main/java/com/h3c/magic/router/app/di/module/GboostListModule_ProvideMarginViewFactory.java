/*
 * Provides a MarginViewBinder from the login package by calling the static
 * GboostListModule.provideMarginViewBinder; create returns the same stateless instance every time.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.login.mvp.ui.binder.MarginViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GboostListModule_ProvideMarginViewFactory implements Factory<MarginViewBinder> {
  private static final GboostListModule_ProvideMarginViewFactory INSTANCE = new GboostListModule_ProvideMarginViewFactory();

  public static GboostListModule_ProvideMarginViewFactory create() {
    return INSTANCE;
  }

  @Override
  public MarginViewBinder get() {
    // Each get calls the module method again; a null result throws NullPointerException.
    return Preconditions.checkNotNull(GboostListModule.provideMarginViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
