/*
 * Builds DeviceManulPresenter for Dagger. get() constructs it from the model and view providers,
 * then sets errorHandler through DeviceManulPresenter_MembersInjector. Each get() makes a new
 * instance and asks each provider once. Because of this order, the constructor's ARouter injection
 * runs before errorHandler is set. create is a static shortcut to the constructor.
 */
package com.h3c.magic.login.mvp.presenter;

import com.h3c.magic.login.mvp.contract.DeviceManulContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceManulPresenter_Factory implements Factory<DeviceManulPresenter> {
  private final Provider<DeviceManulContract.Model> modelProvider;

  private final Provider<DeviceManulContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public DeviceManulPresenter_Factory(Provider<DeviceManulContract.Model> modelProvider,
      Provider<DeviceManulContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DeviceManulPresenter get() {
    DeviceManulPresenter instance = new DeviceManulPresenter(modelProvider.get(), viewProvider.get());
    // The presenter's constructor has already returned here. Until this line errorHandler is null.
    DeviceManulPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static DeviceManulPresenter_Factory create(
      Provider<DeviceManulContract.Model> modelProvider,
      Provider<DeviceManulContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new DeviceManulPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }
}
