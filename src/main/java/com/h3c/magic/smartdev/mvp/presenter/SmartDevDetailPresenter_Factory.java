/*
 * Builds SmartDevDetailPresenter instances as a Dagger Factory. Each get() asks the providers for
 * a model and a view and runs the constructor, which triggers the ARouter injection of both
 * services. It then sets the RxErrorHandler through SmartDevDetailPresenter_MembersInjector. The
 * providers are stored once and read again on every get().
 */
package com.h3c.magic.smartdev.mvp.presenter;

import com.h3c.magic.smartdev.mvp.contract.SmartDevDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SmartDevDetailPresenter_Factory
    implements Factory<SmartDevDetailPresenter> {

  private final Provider<SmartDevDetailContract.Model> modelProvider;
  private final Provider<SmartDevDetailContract.SwitchView> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public SmartDevDetailPresenter_Factory(
      Provider<SmartDevDetailContract.Model> modelProvider,
      Provider<SmartDevDetailContract.SwitchView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public SmartDevDetailPresenter get() {
    SmartDevDetailPresenter instance = new SmartDevDetailPresenter(modelProvider.get(), viewProvider.get());
    // The error handler is set only after the constructor has finished, so the constructor itself
    // must not use errorHandler.
    SmartDevDetailPresenter_MembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static SmartDevDetailPresenter_Factory create(
      Provider<SmartDevDetailContract.Model> modelProvider,
      Provider<SmartDevDetailContract.SwitchView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new SmartDevDetailPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider);
  }
}
