/*
 * Produces a new TimingInternetPresenter on every get() call. The model and view providers feed
 * the constructor, and then the application and error handler are written through
 * TimingInternetPresenter_MembersInjector. Each of the four providers is asked once per call and
 * nothing is reused between calls. The static create() just forwards its providers, in the same
 * order, to the constructor.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.router.mvp.contract.TimingInternetContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TimingInternetPresenter_Factory implements Factory<TimingInternetPresenter> {
  private final Provider<TimingInternetContract.Model> modelProvider;

  private final Provider<TimingInternetContract.View> rootViewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public TimingInternetPresenter_Factory(
      Provider<TimingInternetContract.Model> modelProvider,
      Provider<TimingInternetContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.applicationProvider = applicationProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public TimingInternetPresenter get() {
    TimingInternetPresenter instance =
        new TimingInternetPresenter(modelProvider.get(), rootViewProvider.get());
    // These setters run only after the constructor has returned, so the presenter's app and
    // errorHandler are null for the whole constructor body and become usable only once get() has
    // finished.
    TimingInternetPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    TimingInternetPresenter_MembersInjector.injectErrorHandler(
        instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static TimingInternetPresenter_Factory create(
      Provider<TimingInternetContract.Model> modelProvider,
      Provider<TimingInternetContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new TimingInternetPresenter_Factory(
        modelProvider, rootViewProvider, applicationProvider, rxErrorHandlerProvider);
  }
}
