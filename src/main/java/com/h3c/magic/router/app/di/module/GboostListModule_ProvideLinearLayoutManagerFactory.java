/*
 * Creates a LinearLayoutManager by first resolving the GboostListContract.View from its provider
 * and then handing it to the static GboostListModule.createLinearLayoutManager. No module instance
 * is held, and every get repeats both steps.
 */
package com.h3c.magic.router.app.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.h3c.magic.router.mvp.contract.GboostListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GboostListModule_ProvideLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  /**
   * Resolved only inside get, so the view does not have to exist when this factory is built.
   */
  private final Provider<GboostListContract.View> viewProvider;

  public GboostListModule_ProvideLinearLayoutManagerFactory(
      Provider<GboostListContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public LinearLayoutManager get() {
    // The view is fetched before the module call; a null manager throws NullPointerException with
    // the quoted message.
    return Preconditions.checkNotNull(GboostListModule.createLinearLayoutManager(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GboostListModule_ProvideLinearLayoutManagerFactory create(
      Provider<GboostListContract.View> viewProvider) {
    return new GboostListModule_ProvideLinearLayoutManagerFactory(viewProvider);
  }
}
