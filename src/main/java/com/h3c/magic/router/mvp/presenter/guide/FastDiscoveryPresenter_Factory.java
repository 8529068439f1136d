/*
 * Builds FastDiscoveryPresenter for Dagger. get constructs the presenter from the model and view
 * providers, then sets errorHandler and application through
 * FastDiscoveryPresenter_MembersInjector. Each get call reads every provider again and returns a
 * new instance.
 */
package com.h3c.magic.router.mvp.presenter.guide;

import android.app.Application;

import com.h3c.magic.router.mvp.contract.FastDiscoveryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FastDiscoveryPresenter_Factory implements Factory<FastDiscoveryPresenter> {
  private final Provider<FastDiscoveryContract.Model> modelProvider;

  private final Provider<FastDiscoveryContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  public FastDiscoveryPresenter_Factory(
      Provider<FastDiscoveryContract.Model> modelProvider,
      Provider<FastDiscoveryContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FastDiscoveryPresenter get() {
    FastDiscoveryPresenter instance =
        new FastDiscoveryPresenter(modelProvider.get(), rootViewProvider.get());
    // These two fields are set only after the constructor returns, so the constructor, including
    // its ARouter injection, runs while errorHandler and application are still null.
    FastDiscoveryPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    FastDiscoveryPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Only stores the four providers; no presenter is built until get is called.
   */
  public static FastDiscoveryPresenter_Factory create(
      Provider<FastDiscoveryContract.Model> modelProvider,
      Provider<FastDiscoveryContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider) {
    return new FastDiscoveryPresenter_Factory(
        modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider);
  }
}
