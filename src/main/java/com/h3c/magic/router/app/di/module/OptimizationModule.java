/*
 * Supplies an IPresenter binding that is always null; the @Nullable mark lets it be injected as
 * such.
 */
package com.h3c.magic.router.app.di.module;

import androidx.annotation.Nullable;

import com.jess.arms.mvp.IPresenter;

public abstract class OptimizationModule {
@Nullable
  static IPresenter providePresenter(){
    return null;
}
}
