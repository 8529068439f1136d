/*
 * Builds SystemStatusPresenter instances for Dagger. Each get() call asks the model and view
 * providers for the two constructor arguments, then sets the application and error handler fields
 * through SystemStatusPresenter_MembersInjector. Every call therefore returns a new presenter and
 * calls each of the four providers once. No instance is cached here, and create() only forwards to
 * the constructor.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.router.mvp.contract.SystemStatusContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SystemStatusPresenter_Factory implements Factory<SystemStatusPresenter> {
  private final Provider<SystemStatusContract.Model> modelProvider;

  private final Provider<SystemStatusContract.View> rootViewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public SystemStatusPresenter_Factory(
      Provider<SystemStatusContract.Model> modelProvider,
      Provider<SystemStatusContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.applicationProvider = applicationProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public SystemStatusPresenter get() {
    SystemStatusPresenter instance =
        new SystemStatusPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection runs after construction, so the presenter's constructor sees application and
    // rxErrorHandler still null. Code that needs them has to run after get() returns.
    SystemStatusPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    SystemStatusPresenter_MembersInjector.injectErrorHandler(
        instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static SystemStatusPresenter_Factory create(
      Provider<SystemStatusContract.Model> modelProvider,
      Provider<SystemStatusContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new SystemStatusPresenter_Factory(
        modelProvider, rootViewProvider, applicationProvider, rxErrorHandlerProvider);
  }
}
