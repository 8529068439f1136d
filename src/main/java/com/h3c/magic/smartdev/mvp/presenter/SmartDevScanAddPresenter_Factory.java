/*
 * Builds presenters for dependency injection. Each get call constructs a new
 * SmartDevScanAddPresenter from the current model and view providers, then hands it the error
 * handler. The constructor runs route injection before errorHandler is set, so the error handler
 * is the last dependency in place.
 */
package com.h3c.magic.smartdev.mvp.presenter;

import com.h3c.magic.smartdev.mvp.contract.SmartDevKeyAddContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SmartDevScanAddPresenter_Factory implements Factory<SmartDevScanAddPresenter> {
  private final Provider<SmartDevKeyAddContract.Model> modelProvider;

  private final Provider<SmartDevKeyAddContract.ScanView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public SmartDevScanAddPresenter_Factory(
      Provider<SmartDevKeyAddContract.Model> modelProvider,
      Provider<SmartDevKeyAddContract.ScanView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SmartDevScanAddPresenter get() {
    // A fresh presenter per call; the providers are read each time, so nothing is cached here.
    SmartDevScanAddPresenter instance =
        new SmartDevScanAddPresenter(modelProvider.get(), viewProvider.get());
    SmartDevScanAddPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the three providers in a new factory.
   */
  public static SmartDevScanAddPresenter_Factory create(
      Provider<SmartDevKeyAddContract.Model> modelProvider,
      Provider<SmartDevKeyAddContract.ScanView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new SmartDevScanAddPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }
}
