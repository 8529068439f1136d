/*
 * Dagger factory for DeviceListPresenter. Each get call constructs a presenter from the model and
 * view providers, then injects the application and the error handler from the other two providers.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.router.mvp.contract.DeviceListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceListPresenter_Factory implements Factory<DeviceListPresenter> {
  private final Provider<DeviceListContract.Model> modelProvider;

  private final Provider<DeviceListContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * Keeps the four providers unresolved; their values are requested only inside get.
   */
  public DeviceListPresenter_Factory(
      Provider<DeviceListContract.Model> modelProvider,
      Provider<DeviceListContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DeviceListPresenter get() {
    // Each call yields a new presenter, and every provider is queried again, so its scoping
    // decides whether values are shared.
    DeviceListPresenter instance =
        new DeviceListPresenter(modelProvider.get(), viewProvider.get());
    DeviceListPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    DeviceListPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor with the same four providers.
   */
  public static DeviceListPresenter_Factory create(
      Provider<DeviceListContract.Model> modelProvider,
      Provider<DeviceListContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new DeviceListPresenter_Factory(
        modelProvider, viewProvider, applicationProvider, errorHandlerProvider);
  }
}
