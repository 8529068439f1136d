/*
 * Adapts ToolsListModule.provideGwSn to a Factory<String>: get() resolves the View, reads
 * getGwSn() and returns it only when it is non-null.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.ToolsListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ToolsListModule_ProvideGwSnFactory implements Factory<String> {
  /**
   * Resolved lazily inside get(), so creating the factory does not read from the View.
   */
  private final Provider<ToolsListContract.View> viewProvider;

  public ToolsListModule_ProvideGwSnFactory(
      Provider<ToolsListContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static ToolsListModule_ProvideGwSnFactory create(
      Provider<ToolsListContract.View> viewProvider) {
    return new ToolsListModule_ProvideGwSnFactory(viewProvider);
  }

  @Override
  public String get() {
    String instance = ToolsListModule.provideGwSn(viewProvider.get());
    // A null getGwSn() result raises NullPointerException here with this message.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
