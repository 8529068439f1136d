/*
 * Builds a LinearLayoutManager for injection by handing the provider's view to
 * MeshRouterAccessUsersModule.provideLinearLayoutManager. The factory holds only that provider, so
 * what gets built depends entirely on the module method.
 */
package com.h3c.magic.router.app.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.h3c.magic.router.mvp.contract.MeshRouterAccessUsersContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeshRouterAccessUsersModule_ProvideLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final Provider<MeshRouterAccessUsersContract.View> viewProvider;

  public MeshRouterAccessUsersModule_ProvideLinearLayoutManagerFactory(
      Provider<MeshRouterAccessUsersContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public LinearLayoutManager get() {
    // Nothing is cached here, so every get() calls the module method again. Repeated calls can
    // yield separate managers unless that method returns a shared one. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        MeshRouterAccessUsersModule.provideLinearLayoutManager(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MeshRouterAccessUsersModule_ProvideLinearLayoutManagerFactory create(
      Provider<MeshRouterAccessUsersContract.View> viewProvider) {
    return new MeshRouterAccessUsersModule_ProvideLinearLayoutManagerFactory(viewProvider);
  }
}
