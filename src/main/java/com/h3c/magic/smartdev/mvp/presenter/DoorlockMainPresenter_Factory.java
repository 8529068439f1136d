/*
 * Supplies DoorlockMainPresenter objects through dagger's Factory interface. Each get() call
 * fetches a model and a view from their providers and builds the presenter with them. It then sets
 * errorHandler through the members injector, so that field is not yet set inside the constructor.
 * create only stores the providers.
 */
package com.h3c.magic.smartdev.mvp.presenter;

import com.h3c.magic.smartdev.mvp.contract.DoorlockMainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DoorlockMainPresenter_Factory implements Factory<DoorlockMainPresenter> {
  private final Provider<DoorlockMainContract.Model> modelProvider;
  private final Provider<DoorlockMainContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public DoorlockMainPresenter_Factory(Provider<DoorlockMainContract.Model> modelProvider,
                                       Provider<DoorlockMainContract.View> rootViewProvider,
                                       Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DoorlockMainPresenter get() {
    // Each call asks every provider again, so whether objects are shared depends on the providers'
    // scopes.
    DoorlockMainPresenter instance = new DoorlockMainPresenter(
        modelProvider.get(), rootViewProvider.get());
    DoorlockMainPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static DoorlockMainPresenter_Factory create(
      Provider<DoorlockMainContract.Model> modelProvider,
      Provider<DoorlockMainContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // Stores the providers and resolves nothing until get() is called.
    return new DoorlockMainPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }
}
