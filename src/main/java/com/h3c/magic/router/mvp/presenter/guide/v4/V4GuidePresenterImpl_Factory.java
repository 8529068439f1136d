/*
 * Builds V4GuidePresenterImpl objects for Dagger, pairing the shared guide model with the V4 view.
 * Both providers are only stored by create and the constructor, and are resolved on each get.
 */
package com.h3c.magic.router.mvp.presenter.guide.v4;

import com.h3c.magic.router.mvp.contract.GuideContract;
import com.h3c.magic.router.mvp.contract.V4GuideContract;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class V4GuidePresenterImpl_Factory implements Factory<V4GuidePresenterImpl> {
  private final Provider<GuideContract.Model> modelProvider;

  private final Provider<V4GuideContract.View> viewProvider;

  public V4GuidePresenterImpl_Factory(Provider<GuideContract.Model> modelProvider,
      Provider<V4GuideContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public V4GuidePresenterImpl get() {
    // A fresh presenter comes back on every call, while sharing of the model or view instance
    // depends entirely on the providers' own scoping.
    return new V4GuidePresenterImpl(modelProvider.get(), viewProvider.get());
  }

  public static V4GuidePresenterImpl_Factory create(
      Provider<GuideContract.Model> modelProvider,
      Provider<V4GuideContract.View> viewProvider) {
    return new V4GuidePresenterImpl_Factory(modelProvider, viewProvider);
  }
}
