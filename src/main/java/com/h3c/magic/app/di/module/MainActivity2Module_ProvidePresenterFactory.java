/*
 * Dagger factory whose get forwards to MainActivity2Module.providePresenter and so yields null.
 * Unlike the other factories it skips the null check, because both of its methods are @Nullable.
 */
package com.h3c.magic.app.di.module;

import androidx.annotation.Nullable;

import com.jess.arms.mvp.IPresenter;

import dagger.internal.Factory;

public final class MainActivity2Module_ProvidePresenterFactory implements Factory<IPresenter> {
  static {
    new MainActivity2Module_ProvidePresenterFactory();
  }

  @Nullable
  @Override
  public IPresenter get() {
    return providePresenter();
  }

  @Nullable
  public static IPresenter providePresenter() {
    return MainActivity2Module.providePresenter();
  }
}
