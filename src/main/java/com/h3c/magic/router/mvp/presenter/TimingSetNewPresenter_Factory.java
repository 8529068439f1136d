/*
 * Supplies TimingSetNewPresenter objects to Dagger. Each get() call builds one with a model and
 * view fetched from their providers, then hands the application and error handler to
 * TimingSetNewPresenter_MembersInjector for field injection. Every call creates a fresh presenter
 * and queries all four providers once. create() only wraps the constructor.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.router.mvp.contract.TimingSetContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TimingSetNewPresenter_Factory implements Factory<TimingSetNewPresenter> {
  private final Provider<TimingSetContract.Model> modelProvider;

  private final Provider<TimingSetContract.View> rootViewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public TimingSetNewPresenter_Factory(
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
  public TimingSetNewPresenter get() {
    TimingSetNewPresenter instance =
        new TimingSetNewPresenter(modelProvider.get(), rootViewProvider.get());
    // The application and error handler are injected after construction, so they are null inside
    // TimingSetNewPresenter's constructor and set only before get() returns.
    TimingSetNewPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    TimingSetNewPresenter_MembersInjector.injectErrorHandler(
        instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static TimingSetNewPresenter_Factory create(
      Provider<TimingSetContract.Model> modelProvider,
      Provider<TimingSetContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new TimingSetNewPresenter_Factory(
        modelProvider, rootViewProvider, applicationProvider, rxErrorHandlerProvider);
  }
}
