/*
 * Builds ApManagerSetInfoPresenter instances: get() constructs a new presenter from the model and
 * view providers, then fills its errorHandler and application fields through
 * ApManagerSetInfoPresenter_MembersInjector. Each call to get() creates a separate presenter with
 * its own apInfo field, and the providers are not called until get() runs.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.router.mvp.contract.ApManagerSetInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApManagerSetInfoPresenter_Factory implements Factory<ApManagerSetInfoPresenter> {
  private final Provider<ApManagerSetInfoContract.Model> modelProvider;

  private final Provider<ApManagerSetInfoContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  public ApManagerSetInfoPresenter_Factory(
      Provider<ApManagerSetInfoContract.Model> modelProvider,
      Provider<ApManagerSetInfoContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApManagerSetInfoPresenter get() {
    ApManagerSetInfoPresenter instance = new ApManagerSetInfoPresenter(modelProvider.get(), viewProvider.get());
    // Both fields must be set before any presenter method runs; the constructor has already
    // finished and saw them as null.
    ApManagerSetInfoPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ApManagerSetInfoPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static helper with the same effect as the constructor; the four providers are only stored here
   * and first called inside get().
   */
  public static ApManagerSetInfoPresenter_Factory create(
      Provider<ApManagerSetInfoContract.Model> modelProvider,
      Provider<ApManagerSetInfoContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider) {
    return new ApManagerSetInfoPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider);
  }
}
