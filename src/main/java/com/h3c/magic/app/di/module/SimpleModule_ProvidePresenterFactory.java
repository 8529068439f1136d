/*
 * Exposes SimpleModule's null presenter through both get and a static method. Neither one checks
 * for null, since the result is marked nullable, so both return null.
 */
package com.h3c.magic.app.di.module;

import androidx.annotation.Nullable;

import com.jess.arms.mvp.IPresenter;

import dagger.internal.Factory;

/**
 * A {@link Factory} for {@link IPresenter} instances.
 */
public final class SimpleModule_ProvidePresenterFactory implements Factory<IPresenter> {
  private static final SimpleModule_ProvidePresenterFactory INSTANCE = new SimpleModule_ProvidePresenterFactory();

  @SuppressWarnings("RedundantCast")
  @Override  
  @Nullable
  public IPresenter get() {  
    return (IPresenter) SimpleModule.providePresenter();  
  }

  @Nullable
  public static IPresenter providePresenter() {
    return
        (IPresenter) SimpleModule.providePresenter();
  }
}
