/*
 * Builds SmartDevKeyAddPresenter instances for Dagger. get constructs one from the model and view
 * providers, then sets errorHandler through the members injector, so the field is set by the time
 * get returns but not during the constructor. The static create wraps the three providers in a new
 * factory.
 */
package com.h3c.magic.smartdev.mvp.presenter;

import com.h3c.magic.smartdev.mvp.contract.SmartDevKeyAddContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SmartDevKeyAddPresenter_Factory implements Factory<SmartDevKeyAddPresenter> {
  private final Provider<SmartDevKeyAddContract.Model> modelProvider;

  private final Provider<SmartDevKeyAddContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public SmartDevKeyAddPresenter_Factory(Provider<SmartDevKeyAddContract.Model> modelProvider,
      Provider<SmartDevKeyAddContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SmartDevKeyAddPresenter get() {
    // Each get call asks every provider again, so whether the model, view and handler are shared
    // between presenters depends on how those providers are scoped.
    SmartDevKeyAddPresenter instance = new SmartDevKeyAddPresenter(modelProvider.get(), viewProvider.get());
    SmartDevKeyAddPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static SmartDevKeyAddPresenter_Factory create(
      Provider<SmartDevKeyAddContract.Model> modelProvider,
      Provider<SmartDevKeyAddContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new SmartDevKeyAddPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }
}
