/*
 * Builds a DeviceManagerPresenter on each get call. The model and view are drawn from their
 * providers and passed to the constructor. The application, app manager and RxErrorHandler are
 * then set through DeviceManagerPresenter_MembersInjector once the object exists. Each get asks
 * every provider once, so whether instances are shared depends on the providers, not on this
 * factory. The static create method does the same as calling the constructor.
 */
package com.h3c.magic.app.mvp.presenter;

import android.app.Application;

import com.h3c.magic.app.mvp.contract.DeviceManagerContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceManagerPresenter_Factory
    implements Factory<DeviceManagerPresenter> {
  /**
   * Providers are only stored here and first read in get, so building the factory resolves
   * nothing.
   */
  private final Provider<DeviceManagerContract.Model> modelProvider;

  private final Provider<DeviceManagerContract.View> rootViewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public DeviceManagerPresenter_Factory(
      Provider<DeviceManagerContract.Model> modelProvider,
      Provider<DeviceManagerContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public DeviceManagerPresenter get() {
    // Only model and view reach the constructor; the other three values are set by the injector
    // calls below, so the presenter's constructor cannot rely on them.
    DeviceManagerPresenter instance = new DeviceManagerPresenter(modelProvider.get(), rootViewProvider.get());
    DeviceManagerPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    DeviceManagerPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    DeviceManagerPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static DeviceManagerPresenter_Factory create(
      Provider<DeviceManagerContract.Model> modelProvider,
      Provider<DeviceManagerContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new DeviceManagerPresenter_Factory(modelProvider, rootViewProvider, applicationProvider, appManagerProvider, rxErrorHandlerProvider);
  }
}
