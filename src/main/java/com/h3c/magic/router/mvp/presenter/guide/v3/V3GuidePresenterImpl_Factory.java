/*
 * Builds V3GuidePresenterImpl objects for Dagger, pairing the shared guide model with the V3 view.
 * Both providers are only stored by create and the constructor, and are resolved on each get.
 */
package com.h3c.magic.router.mvp.presenter.guide.v3;

import com.h3c.magic.router.mvp.contract.GuideContract;
import com.h3c.magic.router.mvp.contract.V3GuideContract;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class V3GuidePresenterImpl_Factory implements Factory<V3GuidePresenterImpl> {
  private final Provider<GuideContract.Model> modelProvider;

  private final Provider<V3GuideContract.View> viewProvider;

  public V3GuidePresenterImpl_Factory(Provider<GuideContract.Model> modelProvider,
      Provider<V3GuideContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public V3GuidePresenterImpl get() {
    // A fresh presenter comes back on every call, while sharing of the model or view instance
    // depends entirely on the providers' own scoping.
    return new V3GuidePresenterImpl(modelProvider.get(), viewProvider.get());
  }

  public static V3GuidePresenterImpl_Factory create(
      Provider<GuideContract.Model> modelProvider,
      Provider<V3GuideContract.View> viewProvider) {
    return new V3GuidePresenterImpl_Factory(modelProvider, viewProvider);
  }
}
