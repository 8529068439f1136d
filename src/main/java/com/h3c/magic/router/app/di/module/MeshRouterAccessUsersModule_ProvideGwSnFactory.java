/*
 * Supplies a String for injection by taking the current view from its provider and passing it to
 * MeshRouterAccessUsersModule.provideGwSn. A null result is treated as an error instead of being
 * handed out.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.MeshRouterAccessUsersContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeshRouterAccessUsersModule_ProvideGwSnFactory implements Factory<String> {
  private final Provider<MeshRouterAccessUsersContract.View> viewProvider;

  public MeshRouterAccessUsersModule_ProvideGwSnFactory(
      Provider<MeshRouterAccessUsersContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public String get() {
    // The view is fetched again on every call. If provideGwSn returns null, this throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        MeshRouterAccessUsersModule.provideGwSn(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MeshRouterAccessUsersModule_ProvideGwSnFactory create(
      Provider<MeshRouterAccessUsersContract.View> viewProvider) {
    return new MeshRouterAccessUsersModule_ProvideGwSnFactory(viewProvider);
  }
}
