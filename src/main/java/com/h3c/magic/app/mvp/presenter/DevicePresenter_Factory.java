/*
 * Creates a new DevicePresenter on each get call. The model and view providers feed the
 * constructor, which also runs ARouter injection. Only after that is the RxErrorHandler set
 * through DevicePresenter_MembersInjector.injectErrorHandler, so the constructor cannot use the
 * handler. create is a static equivalent of the constructor.
 */
package com.h3c.magic.app.mvp.presenter;

import com.h3c.magic.app.mvp.contract.DeviceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DevicePresenter_Factory implements Factory<DevicePresenter> {
  private final Provider<DeviceContract.Model> modelProvider;

  private final Provider<DeviceContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public DevicePresenter_Factory(
      Provider<DeviceContract.Model> modelProvider,
      Provider<DeviceContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public DevicePresenter get() {
    DevicePresenter instance = new DevicePresenter(modelProvider.get(), rootViewProvider.get());
    // Must run before the presenter is returned, since every subscription it makes passes
    // errorHandler to its subscriber.
    DevicePresenter_MembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static DevicePresenter_Factory create(
      Provider<DeviceContract.Model> modelProvider,
      Provider<DeviceContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new DevicePresenter_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider);
  }

}
