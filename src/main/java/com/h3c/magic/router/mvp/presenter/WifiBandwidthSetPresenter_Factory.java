/*
 * Builds WifiBandwidthSetPresenter instances for Dagger from four providers. The model and view go
 * to the constructor, and then the application and error handler are written into the new instance
 * through the members injector. Each get() call asks every provider again and returns a new
 * presenter.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.router.mvp.contract.WifiBandwidthSetContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WifiBandwidthSetPresenter_Factory implements Factory<WifiBandwidthSetPresenter> {
  private final Provider<WifiBandwidthSetContract.Model> modelProvider;

  private final Provider<WifiBandwidthSetContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public WifiBandwidthSetPresenter_Factory(
      Provider<WifiBandwidthSetContract.Model> modelProvider,
      Provider<WifiBandwidthSetContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public WifiBandwidthSetPresenter get() {
    // Construction comes before field injection, so the presenter's constructor cannot use
    // application or errorHandler; both are set before the instance is returned.
    WifiBandwidthSetPresenter instance = new WifiBandwidthSetPresenter(modelProvider.get(), viewProvider.get());
    WifiBandwidthSetPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    WifiBandwidthSetPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static WifiBandwidthSetPresenter_Factory create(
      Provider<WifiBandwidthSetContract.Model> modelProvider,
      Provider<WifiBandwidthSetContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // Static shortcut that does the same as the constructor and keeps the four providers for later
    // get() calls.
    return new WifiBandwidthSetPresenter_Factory(modelProvider, viewProvider, applicationProvider, errorHandlerProvider);
  }
}
