/*
 * Dagger factory for DeviceLogPresenter that takes model, view and error handler providers. get
 * builds a new presenter and injects only errorHandler, the one field this presenter has to fill.
 */
package com.h3c.magic.router.mvp.presenter;

import com.h3c.magic.router.mvp.contract.DeviceLogContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceLogPresenter_Factory implements Factory<DeviceLogPresenter> {
  @Override
  public DeviceLogPresenter get() {
    DeviceLogPresenter instance = new DeviceLogPresenter(modelProvider.get(), viewProvider.get());
    DeviceLogPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Constructs without injection, so errorHandler stays null, and loadLogs hands that value to
   * every ErrorHandleSubscriber it creates.
   */
  public static DeviceLogPresenter newDeviceLogPresenter(DeviceLogContract.Model model, DeviceLogContract.View rootView) {
    return new DeviceLogPresenter(model, rootView);
  }

  private final Provider<DeviceLogContract.Model> modelProvider;

  private final Provider<DeviceLogContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public DeviceLogPresenter_Factory(Provider<DeviceLogContract.Model> modelProvider, Provider<DeviceLogContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }
}
