/*
 * Builds a LinearLayoutManager for the view's activity on every get, fetching the view from its
 * provider at call time and rejecting a null result.
 */
package com.h3c.magic.router.app.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.h3c.magic.router.mvp.contract.AdvancedSetContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvancedSetModule_ProvideLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  /**
   * Holds the provider rather than the view, so the view is resolved only when a layout manager is
   * requested.
   */
  private final Provider<AdvancedSetContract.View> viewProvider;

  public AdvancedSetModule_ProvideLinearLayoutManagerFactory(Provider<AdvancedSetContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static AdvancedSetModule_ProvideLinearLayoutManagerFactory create(Provider<AdvancedSetContract.View> viewProvider) {
    return new AdvancedSetModule_ProvideLinearLayoutManagerFactory(viewProvider);
  }

  @Override
  public LinearLayoutManager get() {
    return Preconditions.checkNotNull(AdvancedSetModule.provideLinearLayoutManager(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
