/*
 * Builds WifiGuestSetPresenter instances for Dagger. The model and view providers feed the
 * constructor, and the application and error handler providers are then injected into fields
 * through the members injector. Each get() call creates a new presenter.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.router.mvp.contract.WifiGuestSetContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WifiGuestSetPresenter_Factory implements Factory<WifiGuestSetPresenter> {
  private final Provider<WifiGuestSetContract.Model> modelProvider;

  private final Provider<WifiGuestSetContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public WifiGuestSetPresenter_Factory(
      Provider<WifiGuestSetContract.Model> modelProvider,
      Provider<WifiGuestSetContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public WifiGuestSetPresenter get() {
    // The constructor runs before injection, so application and errorHandler are usable only after
    // get() returns the instance.
    WifiGuestSetPresenter instance = new WifiGuestSetPresenter(modelProvider.get(), viewProvider.get());
    WifiGuestSetPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    WifiGuestSetPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static WifiGuestSetPresenter_Factory create(
      Provider<WifiGuestSetContract.Model> modelProvider,
      Provider<WifiGuestSetContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // Static helper equivalent to the constructor; it keeps the four providers unchanged.
    return new WifiGuestSetPresenter_Factory(modelProvider, viewProvider, applicationProvider, errorHandlerProvider);
  }
}
