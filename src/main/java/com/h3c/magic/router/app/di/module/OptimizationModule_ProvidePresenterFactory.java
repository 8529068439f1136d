/*
 * Wraps OptimizationModule.providePresenter. Both get() and the static providePresenter return its
 * result, which is always null.
 */
package com.h3c.magic.router.app.di.module;

import androidx.annotation.Nullable;

import com.jess.arms.mvp.IPresenter;

import dagger.internal.Factory;

public final class OptimizationModule_ProvidePresenterFactory implements Factory<IPresenter> {
  private static final OptimizationModule_ProvidePresenterFactory INSTANCE = new OptimizationModule_ProvidePresenterFactory();

  @Override
  @Nullable
  public IPresenter get() {
    // There is no null check, since the source is @Nullable, so callers receive null.
    return OptimizationModule.providePresenter();
  }

  @Nullable
  public static IPresenter providePresenter() {
    return OptimizationModule.providePresenter();
  }
}
