/*
 * Builds a GridLayoutManager per request by resolving the View and handing it to
 * ToolsOrderModule.provideGridLayoutManager, which creates a two-span grid on the View's activity,
 * then rejecting a null result.
 */
package com.h3c.magic.router.app.di.module;

import androidx.recyclerview.widget.GridLayoutManager;

import com.h3c.magic.router.mvp.contract.ToolsOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ToolsOrderModule_ProvideGridLayoutManagerFactory implements Factory<GridLayoutManager> {
  /**
   * Resolved on each get(), so each layout manager is built with the activity the View returns at
   * that moment.
   */
  private final Provider<ToolsOrderContract.View> viewProvider;

  public ToolsOrderModule_ProvideGridLayoutManagerFactory(
      Provider<ToolsOrderContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static ToolsOrderModule_ProvideGridLayoutManagerFactory create(
      Provider<ToolsOrderContract.View> viewProvider) {
    return new ToolsOrderModule_ProvideGridLayoutManagerFactory(viewProvider);
  }

  @Override
  public GridLayoutManager get() {
    GridLayoutManager instance =
        ToolsOrderModule.provideGridLayoutManager(
            viewProvider.get());
    // NullPointerException with this message if the module yields null, so a missing layout
    // manager fails here and not later in the RecyclerView.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
