/*
 * Dagger factory that builds a DetectionResultPresenter from its model and view providers, then
 * fills its application and errorHandler fields from two further providers.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.router.mvp.contract.DetectionResultContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DetectionResultPresenter_Factory implements Factory<DetectionResultPresenter> {
  @Override
  public DetectionResultPresenter get() {
    // Every call asks each provider again and returns a new presenter. The application is injected
    // before the error handler.
    DetectionResultPresenter instance = new DetectionResultPresenter(modelProvider.get(), viewProvider.get());
    DetectionResultPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    DetectionResultPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Builds a presenter without member injection, so application and errorHandler stay null unless
   * the caller assigns them.
   */
  public static DetectionResultPresenter newDetectionResultPresenter(DetectionResultContract.Model model, DetectionResultContract.View rootView) {
    return new DetectionResultPresenter(model, rootView);
  }

  /**
   * Providers are stored rather than their values, so each get can obtain the instances current at
   * that moment.
   */
  private final Provider<DetectionResultContract.Model> modelProvider;

  private final Provider<DetectionResultContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public DetectionResultPresenter_Factory(Provider<DetectionResultContract.Model> modelProvider, Provider<DetectionResultContract.View> viewProvider, Provider<Application> applicationProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }
}
