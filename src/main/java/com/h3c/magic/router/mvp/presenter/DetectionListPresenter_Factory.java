/*
 * Supplies DetectionListPresenter instances for dependency injection: get() reads a model and a
 * view from the two providers and passes them to the constructor through
 * newDetectionListPresenter. Each call makes a new presenter.
 */
package com.h3c.magic.router.mvp.presenter;

import com.h3c.magic.router.mvp.contract.DetectionListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DetectionListPresenter_Factory implements Factory<DetectionListPresenter> {
  private final Provider<DetectionListContract.Model> modelProvider;

  private final Provider<DetectionListContract.View> rootViewProvider;

  public DetectionListPresenter_Factory(Provider<DetectionListContract.Model> modelProvider,
      Provider<DetectionListContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public DetectionListPresenter get() {
    return newDetectionListPresenter(modelProvider.get(), rootViewProvider.get());
  }

  // Static helper that builds a presenter from plain values, without going through providers.
  public static DetectionListPresenter newDetectionListPresenter(
      DetectionListContract.Model model, DetectionListContract.View rootView) {
    return new DetectionListPresenter(model, rootView);
  }
}
