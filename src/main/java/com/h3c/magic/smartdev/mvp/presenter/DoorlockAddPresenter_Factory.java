/*
 * Supplies DoorlockAddPresenter objects through dagger's Factory interface. Each get() call
 * fetches a model and a view from their providers, passes them to the constructor, and then sets
 * the presenter's errorHandler through the members injector. Because that field is set only after
 * construction, the presenter's constructor cannot use errorHandler.
 */
package com.h3c.magic.smartdev.mvp.presenter;

import com.h3c.magic.smartdev.mvp.contract.DoorlockAddContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DoorlockAddPresenter_Factory implements Factory<DoorlockAddPresenter> {
  private final Provider<DoorlockAddContract.Model> modelProvider;
  private final Provider<DoorlockAddContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public DoorlockAddPresenter_Factory(Provider<DoorlockAddContract.Model> modelProvider,
                                      Provider<DoorlockAddContract.View> rootViewProvider,
                                      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DoorlockAddPresenter get() {
    // Every call asks each provider again, so whether two presenters share a model or view depends
    // on how those providers are scoped.
    DoorlockAddPresenter instance = new DoorlockAddPresenter(
        modelProvider.get(), rootViewProvider.get());
    DoorlockAddPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Only stores the three providers; nothing is resolved until get() runs.
   */
  public static DoorlockAddPresenter_Factory create(
      Provider<DoorlockAddContract.Model> modelProvider,
      Provider<DoorlockAddContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new DoorlockAddPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }
}
