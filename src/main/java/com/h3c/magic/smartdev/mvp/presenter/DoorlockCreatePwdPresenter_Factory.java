/*
 * Supplies DoorlockCreatePwdPresenter objects through dagger's Factory interface. Each get() call
 * fetches a model and a view from their providers and builds the presenter with them. It then sets
 * errorHandler through the members injector, so that field is not yet set while the constructor
 * runs. create only wraps the providers.
 */
package com.h3c.magic.smartdev.mvp.presenter;

import com.h3c.magic.smartdev.mvp.contract.DoorlockCreatePwdContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DoorlockCreatePwdPresenter_Factory implements Factory<DoorlockCreatePwdPresenter> {
  private final Provider<DoorlockCreatePwdContract.Model> modelProvider;
  private final Provider<DoorlockCreatePwdContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public DoorlockCreatePwdPresenter_Factory(
      Provider<DoorlockCreatePwdContract.Model> modelProvider,
      Provider<DoorlockCreatePwdContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DoorlockCreatePwdPresenter get() {
    // Every provider is asked again on each call, so sharing of the model or view depends on the
    // providers' scopes.
    DoorlockCreatePwdPresenter instance = new DoorlockCreatePwdPresenter(
        modelProvider.get(), rootViewProvider.get());
    DoorlockCreatePwdPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static DoorlockCreatePwdPresenter_Factory create(
      Provider<DoorlockCreatePwdContract.Model> modelProvider,
      Provider<DoorlockCreatePwdContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // Stores the providers; nothing is resolved until get() runs.
    return new DoorlockCreatePwdPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }
}
