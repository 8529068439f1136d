/*
 * Dagger factory for the Wi-Fi settings presenter. Each get() builds a new WifiSetPresenter from
 * the model and view providers, and that constructor also runs ARouter injection. It then sets
 * application and rxErrorHandler through WifiSetPresenter_MembersInjector, so those two fields are
 * still null while the constructor runs.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.router.mvp.contract.WifiSetContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WifiSetPresenter_Factory implements Factory<WifiSetPresenter> {
  private final Provider<WifiSetContract.Model> modelProvider;

  private final Provider<WifiSetContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public WifiSetPresenter_Factory(
      Provider<WifiSetContract.Model> modelProvider,
      Provider<WifiSetContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public WifiSetPresenter get() {
    // The providers are read on every get() call, not once when the factory is made.
    WifiSetPresenter instance = new WifiSetPresenter(modelProvider.get(), viewProvider.get());
    WifiSetPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    WifiSetPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Only wraps the four providers; nothing is built until get() is called.
   */
  public static WifiSetPresenter_Factory create(
      Provider<WifiSetContract.Model> modelProvider,
      Provider<WifiSetContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new WifiSetPresenter_Factory(
        modelProvider, viewProvider, applicationProvider, rxErrorHandlerProvider);
  }
}
