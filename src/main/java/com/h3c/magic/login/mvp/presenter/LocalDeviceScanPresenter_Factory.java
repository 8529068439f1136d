/*
 * Builds LocalDeviceScanPresenter objects for Dagger in two stages. get() first reads the model
 * and view providers and passes them to the constructor. It then reads the error handler, app
 * manager and application providers and hands each value to
 * LocalDeviceScanPresenter_MembersInjector, which sets the matching field. Every get() call
 * queries all five providers again, so whether two presenters share a dependency depends on how
 * those providers are scoped. Any code running inside the constructor sees the three injected
 * fields still unset.
 */
package com.h3c.magic.login.mvp.presenter;

import android.app.Application;

import com.h3c.magic.login.mvp.contract.LocalDeviceDiscoverContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LocalDeviceScanPresenter_Factory implements Factory<LocalDeviceScanPresenter> {
  /**
   * Providers are stored unresolved, and none is queried until get() runs.
   */
  private final Provider<LocalDeviceDiscoverContract.Model> modelProvider;

  private final Provider<LocalDeviceDiscoverContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public LocalDeviceScanPresenter_Factory(
      Provider<LocalDeviceDiscoverContract.Model> modelProvider,
      Provider<LocalDeviceDiscoverContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalDeviceScanPresenter get() {
    // Only the model and view pass through the constructor; the other three dependencies are
    // written onto the finished object below.
    LocalDeviceScanPresenter instance = new LocalDeviceScanPresenter(modelProvider.get(), viewProvider.get());
    LocalDeviceScanPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    LocalDeviceScanPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    LocalDeviceScanPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor: it stores the providers and calls
   * none of them.
   */
  public static LocalDeviceScanPresenter_Factory create(
      Provider<LocalDeviceDiscoverContract.Model> modelProvider,
      Provider<LocalDeviceDiscoverContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new LocalDeviceScanPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider);
  }
}
