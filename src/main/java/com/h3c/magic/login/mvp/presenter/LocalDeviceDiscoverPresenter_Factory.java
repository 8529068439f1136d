/*
 * Builds LocalDeviceDiscoverPresenter for Dagger from five providers. get() constructs the
 * presenter from the model and view, then fills errorHandler, appManager and application through
 * the members injector. Each get() call asks every provider again and returns a new presenter.
 */
package com.h3c.magic.login.mvp.presenter;

import android.app.Application;

import com.h3c.magic.login.mvp.contract.LocalDeviceDiscoverContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LocalDeviceDiscoverPresenter_Factory implements Factory<LocalDeviceDiscoverPresenter> {
  /**
   * Providers are stored rather than their values, so each value is resolved only when get() runs.
   */
  private final Provider<LocalDeviceDiscoverContract.Model> modelProvider;

  private final Provider<LocalDeviceDiscoverContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public LocalDeviceDiscoverPresenter_Factory(Provider<LocalDeviceDiscoverContract.Model> modelProvider, Provider<LocalDeviceDiscoverContract.View> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalDeviceDiscoverPresenter get() {
    // The constructor runs ARouter injection first, so deviceService is set while the three fields
    // below are still null.
    LocalDeviceDiscoverPresenter instance = new LocalDeviceDiscoverPresenter(modelProvider.get(), viewProvider.get());
    LocalDeviceDiscoverPresenter_MembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    LocalDeviceDiscoverPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    LocalDeviceDiscoverPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static creator that passes its providers to the constructor in the same order.
   */
  public static LocalDeviceDiscoverPresenter_Factory create(
      Provider<LocalDeviceDiscoverContract.Model> modelProvider,
      Provider<LocalDeviceDiscoverContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new LocalDeviceDiscoverPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider);
  }
}
