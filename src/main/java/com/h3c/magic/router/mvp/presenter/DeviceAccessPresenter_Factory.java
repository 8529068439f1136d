/*
 * Dagger factory for DeviceAccessPresenter. It holds four providers, and on each get it builds a
 * new presenter from the model and view providers. It then sets the presenter's application and
 * error handler through DeviceAccessPresenter_MembersInjector.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.router.mvp.contract.DeviceAccessContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceAccessPresenter_Factory implements Factory<DeviceAccessPresenter> {
  private final Provider<DeviceAccessContract.Model> modelProvider;

  private final Provider<DeviceAccessContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * Only stores the providers; none of them is called until get runs.
   */
  public DeviceAccessPresenter_Factory(
      Provider<DeviceAccessContract.Model> modelProvider,
      Provider<DeviceAccessContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DeviceAccessPresenter get() {
    // A value is fetched from each provider on every call, so whether instances are shared depends
    // on the providers passed in.
    DeviceAccessPresenter instance =
        new DeviceAccessPresenter(modelProvider.get(), viewProvider.get());
    DeviceAccessPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    DeviceAccessPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor, taking the same four providers in the same order.
   */
  public static DeviceAccessPresenter_Factory create(
      Provider<DeviceAccessContract.Model> modelProvider,
      Provider<DeviceAccessContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new DeviceAccessPresenter_Factory(
        modelProvider, viewProvider, applicationProvider, errorHandlerProvider);
  }
}
