/*
 * Dagger factory that builds a NetSetPresenter from model and view providers, then sets its error
 * handler and Application through NetSetPresenter_MembersInjector before returning it.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.router.mvp.contract.NetSetContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NetSetPresenter_Factory implements Factory<NetSetPresenter> {
  /**
   * Providers are stored unresolved; nothing is fetched from them until get runs.
   */
  private final Provider<NetSetContract.Model> modelProvider;

  private final Provider<NetSetContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  public NetSetPresenter_Factory(Provider<NetSetContract.Model> modelProvider,
      Provider<NetSetContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call fetches from each provider again and constructs a new presenter.
   */
  @Override
  public NetSetPresenter get() {
    // The constructor runs before the two fields below are set, so rxErrorHandler and application
    // are still null while it runs.
    NetSetPresenter instance = new NetSetPresenter(modelProvider.get(), viewProvider.get());
    NetSetPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    NetSetPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static helper that takes its providers in the same order as the constructor.
   */
  public static NetSetPresenter_Factory create(Provider<NetSetContract.Model> modelProvider,
      Provider<NetSetContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider) {
    return new NetSetPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider);
  }
}
