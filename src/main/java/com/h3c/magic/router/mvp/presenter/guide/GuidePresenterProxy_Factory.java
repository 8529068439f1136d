/*
 * Builds GuidePresenterProxy objects for Dagger from a model and a view taken from the two
 * providers stored at construction. Neither create nor the constructor resolves anything;
 * providers are only asked when get runs.
 */
package com.h3c.magic.router.mvp.presenter.guide;

import com.h3c.magic.router.mvp.contract.GuideContract;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GuidePresenterProxy_Factory implements Factory<GuidePresenterProxy> {
  private final Provider<GuideContract.Model> modelProvider;

  private final Provider<GuideContract.View> viewProvider;

  public GuidePresenterProxy_Factory(
      Provider<GuideContract.Model> modelProvider,
      Provider<GuideContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public GuidePresenterProxy get() {
    // Each call asks both providers again, so whether repeated gets share one model or view
    // depends on how those providers are scoped.
    return new GuidePresenterProxy(modelProvider.get(), viewProvider.get());
  }

  public static GuidePresenterProxy_Factory create(
      Provider<GuideContract.Model> modelProvider,
      Provider<GuideContract.View> viewProvider) {
    return new GuidePresenterProxy_Factory(modelProvider, viewProvider);
  }
}
