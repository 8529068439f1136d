/*
 * Dagger factory that passes SimpleModule.providePresenter's null straight through. Unlike the
 * other factories it skips checkNotNull, because the provider method is marked @Nullable.
 */
package com.h3c.magic.login.di.module;

import androidx.annotation.Nullable;

import com.jess.arms.mvp.IPresenter;

import dagger.internal.Factory;

public final class SimpleModule_ProvidePresenterFactory implements Factory<IPresenter> {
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
