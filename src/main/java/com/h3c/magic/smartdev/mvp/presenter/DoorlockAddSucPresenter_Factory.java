/*
 * Supplies DoorlockAddSucPresenter objects through dagger's Factory interface. Each get() call
 * fetches a model and a view from their providers and builds the presenter with them. It then sets
 * errorHandler through the members injector, so that field stays null while the constructor runs.
 * create only wraps the providers.
 */
package com.h3c.magic.smartdev.mvp.presenter;

import com.h3c.magic.smartdev.mvp.contract.DoorlockAddSucContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DoorlockAddSucPresenter_Factory implements Factory<DoorlockAddSucPresenter> {
  private final Provider<DoorlockAddSucContract.Model> modelProvider;
  private final Provider<DoorlockAddSucContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public DoorlockAddSucPresenter_Factory(Provider<DoorlockAddSucContract.Model> modelProvider,
                                         Provider<DoorlockAddSucContract.View> rootViewProvider,
                                         Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DoorlockAddSucPresenter get() {
    // Each call asks every provider again, so how objects are shared depends on those providers'
    // scopes.
    DoorlockAddSucPresenter instance = new DoorlockAddSucPresenter(
        modelProvider.get(), rootViewProvider.get());
    DoorlockAddSucPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static DoorlockAddSucPresenter_Factory create(
      Provider<DoorlockAddSucContract.Model> modelProvider,
      Provider<DoorlockAddSucContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // Stores the providers and resolves nothing until get() is called.
    return new DoorlockAddSucPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }
}
