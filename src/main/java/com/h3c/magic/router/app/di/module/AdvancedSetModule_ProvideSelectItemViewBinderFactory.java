/*
 * Hands out a new SelectItemViewBinder from the module on every get, through one shared factory
 * instance that has no fields. A caller that wants a single binder must cache the result, and a
 * null return throws NullPointerException.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.ui.advancedset.binder.SelectItemViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdvancedSetModule_ProvideSelectItemViewBinderFactory implements Factory<SelectItemViewBinder> {
  private static final AdvancedSetModule_ProvideSelectItemViewBinderFactory INSTANCE = new AdvancedSetModule_ProvideSelectItemViewBinderFactory();

  public static AdvancedSetModule_ProvideSelectItemViewBinderFactory create() {
    return INSTANCE;
  }

  @Override
  public SelectItemViewBinder get() {
    return Preconditions.checkNotNull(AdvancedSetModule.provideSelectItemViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
