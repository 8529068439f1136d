/*
 * Creates TimingSetPresenter instances from four providers. Each get() call uses the model and
 * view for the constructor, then sets application and errorHandler through
 * TimingSetPresenter_MembersInjector. A new presenter is built on every call and each provider is
 * asked once. create() simply forwards to the constructor.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.router.mvp.contract.TimingSetContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TimingSetPresenter_Factory implements Factory<TimingSetPresenter> {
  private final Provider<TimingSetContract.Model> modelProvider;

  private final Provider<TimingSetContract.View> rootViewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public TimingSetPresenter_Factory(
      Provider<TimingSetContract.Model> modelProvider,
      Provider<TimingSetContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.applicationProvider = applicationProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public TimingSetPresenter get() {
    TimingSetPresenter instance =
        new TimingSetPresenter(modelProvider.get(), rootViewProvider.get());
    // Both fields are filled after the constructor finishes, so the constructor must not depend on
    // application or errorHandler.
    TimingSetPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    TimingSetPresenter_MembersInjector.injectErrorHandler(
        instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static TimingSetPresenter_Factory create(
      Provider<TimingSetContract.Model> modelProvider,
      Provider<TimingSetContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new TimingSetPresenter_Factory(
        modelProvider, rootViewProvider, applicationProvider, rxErrorHandlerProvider);
  }
}
