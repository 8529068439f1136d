/*
 * Factory over SimpleModule.providePresenter. Both get() and the static providePresenter pass its
 * null through without a check.
 */
package com.h3c.magic.router.app.di.module;

import androidx.annotation.Nullable;

import com.jess.arms.mvp.IPresenter;

import dagger.internal.Factory;

public final class SimpleModule_ProvidePresenterFactory implements Factory<IPresenter> {
  /**
   * Holds no state, so one instance suffices.
   */
  private static final SimpleModule_ProvidePresenterFactory INSTANCE = new SimpleModule_ProvidePresenterFactory();

  @Override
  @Nullable
  public IPresenter get() {
    return SimpleModule.providePresenter();
  }

  @Nullable
  public static IPresenter providePresenter() {
    return SimpleModule.providePresenter();
  }
}
