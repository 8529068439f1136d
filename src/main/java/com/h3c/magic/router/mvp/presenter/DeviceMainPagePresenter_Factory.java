/*
 * Dagger factory for DeviceMainPagePresenter. It keeps model, view, application and error handler
 * providers and builds a new presenter on every get call. It then injects the application first
 * and the error handler second through DeviceMainPagePresenter_MembersInjector.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.router.mvp.contract.DeviceMainPageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceMainPagePresenter_Factory implements Factory<DeviceMainPagePresenter> {
  private final Provider<DeviceMainPageContract.Model> modelProvider;

  private final Provider<DeviceMainPageContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * Only stores the four providers; none is called until get.
   */
  public DeviceMainPagePresenter_Factory(
      Provider<DeviceMainPageContract.Model> modelProvider,
      Provider<DeviceMainPageContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DeviceMainPagePresenter get() {
    // The model and view providers are consulted on every call, so each get returns a separate
    // presenter instance.
    DeviceMainPagePresenter instance =
        new DeviceMainPagePresenter(modelProvider.get(), viewProvider.get());
    // Injection happens after the constructor, so the presenter's constructor cannot use
    // application or errorHandler.
    DeviceMainPagePresenter_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    DeviceMainPagePresenter_MembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor, taking the same four providers in the same order.
   */
  public static DeviceMainPagePresenter_Factory create(
      Provider<DeviceMainPageContract.Model> modelProvider,
      Provider<DeviceMainPageContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new DeviceMainPagePresenter_Factory(
        modelProvider, viewProvider, applicationProvider, errorHandlerProvider);
  }
}
