/*
 * Builds WifiAdvanceSetPresenter instances for Dagger from four providers. The model and view feed
 * the constructor. The application and error handler are then set on the new object through
 * WifiAdvanceSetPresenter_MembersInjector, so both fields are filled before get() returns. Every
 * get() call creates a new presenter and asks each provider for a value.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.router.mvp.contract.WifiAdvancedSetContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WifiAdvanceSetPresenter_Factory implements Factory<WifiAdvanceSetPresenter> {
  private final Provider<WifiAdvancedSetContract.Model> modelProvider;

  private final Provider<WifiAdvancedSetContract.View> rootViewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public WifiAdvanceSetPresenter_Factory(
      Provider<WifiAdvancedSetContract.Model> modelProvider,
      Provider<WifiAdvancedSetContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public WifiAdvanceSetPresenter get() {
    // The application is injected before the error handler; neither is set yet while the
    // constructor runs.
    WifiAdvanceSetPresenter instance =
        new WifiAdvanceSetPresenter(modelProvider.get(), rootViewProvider.get());
    WifiAdvanceSetPresenter_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    WifiAdvanceSetPresenter_MembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no value is requested until get() is called.
   */
  public static WifiAdvanceSetPresenter_Factory create(
      Provider<WifiAdvancedSetContract.Model> modelProvider,
      Provider<WifiAdvancedSetContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new WifiAdvanceSetPresenter_Factory(
        modelProvider, rootViewProvider, applicationProvider, errorHandlerProvider);
  }
}
