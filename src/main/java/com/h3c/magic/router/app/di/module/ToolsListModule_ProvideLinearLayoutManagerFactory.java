/*
 * Builds a LinearLayoutManager per request by resolving the View and handing it to
 * ToolsListModule.provideLinearLayoutManager, which uses the View's activity as context, then
 * rejecting null.
 */
package com.h3c.magic.router.app.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.h3c.magic.router.mvp.contract.ToolsListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ToolsListModule_ProvideLinearLayoutManagerFactory
    implements Factory<LinearLayoutManager> {
  /**
   * Queried on each get(), so every layout manager is tied to the activity the current View
   * returns.
   */
  private final Provider<ToolsListContract.View> viewProvider;

  public ToolsListModule_ProvideLinearLayoutManagerFactory(
      Provider<ToolsListContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static ToolsListModule_ProvideLinearLayoutManagerFactory create(
      Provider<ToolsListContract.View> viewProvider) {
    return new ToolsListModule_ProvideLinearLayoutManagerFactory(viewProvider);
  }

  @Override
  public LinearLayoutManager get() {
    LinearLayoutManager instance =
        ToolsListModule.provideLinearLayoutManager(
            viewProvider.get());
    // NullPointerException with this message if the module ever yields null, so the RecyclerView
    // never receives a missing layout manager.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
