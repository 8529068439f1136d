/*
 * Builds a SmartBandPresenter on demand from providers. get() takes the constructor's model and
 * view from their providers. It then hands the error handler to
 * SmartBandPresenter_MembersInjector, because that field is assigned after construction rather
 * than passed in. Each get() call creates a new presenter and reads every provider again.
 */
package com.h3c.magic.router.mvp.presenter;

import com.h3c.magic.router.mvp.contract.SmartbandContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SmartBandPresenter_Factory implements Factory<SmartBandPresenter> {
  private final Provider<SmartbandContract.Model> modelProvider;

  private final Provider<SmartbandContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public SmartBandPresenter_Factory(
      Provider<SmartbandContract.Model> modelProvider,
      Provider<SmartbandContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SmartBandPresenter get() {
    SmartBandPresenter instance =
        new SmartBandPresenter(modelProvider.get(), rootViewProvider.get());
    SmartBandPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor that takes the providers in the same order.
   */
  public static SmartBandPresenter_Factory create(
      Provider<SmartbandContract.Model> modelProvider,
      Provider<SmartbandContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new SmartBandPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }
}
