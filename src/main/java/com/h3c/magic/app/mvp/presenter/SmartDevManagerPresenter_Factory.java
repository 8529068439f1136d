/*
 * Builds a SmartDevManagerPresenter for Dagger: the model and view go to the constructor, then the
 * application and error handler are set through the member injector. Each get call asks every
 * provider again and returns a new presenter, so nothing is cached here.
 */
package com.h3c.magic.app.mvp.presenter;

import android.app.Application;

import com.h3c.magic.app.mvp.contract.SmartDevManagerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SmartDevManagerPresenter_Factory implements Factory<SmartDevManagerPresenter> {
  private final Provider<SmartDevManagerContract.Model> modelProvider;

  private final Provider<SmartDevManagerContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public SmartDevManagerPresenter_Factory(
      Provider<SmartDevManagerContract.Model> modelProvider,
      Provider<SmartDevManagerContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SmartDevManagerPresenter get() {
    // The fields are set only after construction, so errorHandler is still null while the
    // constructor runs its ARouter injection.
    SmartDevManagerPresenter instance =
        new SmartDevManagerPresenter(modelProvider.get(), viewProvider.get());
    SmartDevManagerPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    SmartDevManagerPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Static entry point taking the same four providers as the constructor.
   */
  public static SmartDevManagerPresenter_Factory create(
      Provider<SmartDevManagerContract.Model> modelProvider,
      Provider<SmartDevManagerContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new SmartDevManagerPresenter_Factory(
        modelProvider, viewProvider, applicationProvider, errorHandlerProvider);
  }
}
