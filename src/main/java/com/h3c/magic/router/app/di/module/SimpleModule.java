/*
 * Provides an IPresenter binding whose value is always null, marked @Nullable.
 */
package com.h3c.magic.router.app.di.module;

import androidx.annotation.Nullable;

import com.jess.arms.mvp.IPresenter;

public class SimpleModule {
@Nullable
  static IPresenter providePresenter(){
    return null;
}
}
