/*
 * Builds a DeviceMessagePresenter from three providers, asking each provider for a value on every
 * get() call. It constructs the presenter with the model and view, then sets its error handler
 * through the members injector. A presenter from this factory therefore has its handler once get()
 * returns, but not while its constructor runs.
 */
package com.h3c.magic.message.mvp.presenter;

import com.h3c.magic.message.mvp.contract.DeviceMessageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceMessagePresenter_Factory implements Factory<DeviceMessagePresenter> {
  private final Provider<DeviceMessageContract.Model> modelProvider;

  private final Provider<DeviceMessageContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public DeviceMessagePresenter_Factory(Provider<DeviceMessageContract.Model> modelProvider,
      Provider<DeviceMessageContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static DeviceMessagePresenter_Factory create(
      Provider<DeviceMessageContract.Model> modelProvider,
      Provider<DeviceMessageContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new DeviceMessagePresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }

  @Override
  public DeviceMessagePresenter get() {
    DeviceMessagePresenter instance = new DeviceMessagePresenter(modelProvider.get(), viewProvider.get());
    // This must follow construction, because the handler is a field rather than a constructor
    // argument.
    DeviceMessagePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
