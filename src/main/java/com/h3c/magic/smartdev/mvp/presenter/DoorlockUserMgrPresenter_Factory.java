/*
 * Supplies DoorlockUserMgrPresenter instances for Dagger. The factory holds three providers. Each
 * get() pulls a model and a view for the constructor, then passes an error handler to the members
 * injector, which fills the presenter's field before the instance is returned.
 */
package com.h3c.magic.smartdev.mvp.presenter;

import com.h3c.magic.smartdev.mvp.contract.DoorlockUserMgrContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DoorlockUserMgrPresenter_Factory implements Factory<DoorlockUserMgrPresenter> {
  private final Provider<DoorlockUserMgrContract.Model> modelProvider;

  private final Provider<DoorlockUserMgrContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * Only the providers are stored here; nothing is resolved until get() runs.
   */
  public DoorlockUserMgrPresenter_Factory(
      Provider<DoorlockUserMgrContract.Model> modelProvider,
      Provider<DoorlockUserMgrContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Static entry point that only wraps the constructor and adds no caching or checks.
   */
  public static DoorlockUserMgrPresenter_Factory create(
      Provider<DoorlockUserMgrContract.Model> modelProvider,
      Provider<DoorlockUserMgrContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new DoorlockUserMgrPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }

  @Override
  public DoorlockUserMgrPresenter get() {
    // Every call asks each provider again and builds a new presenter, so sharing of model or view
    // depends only on how those providers are bound.
    DoorlockUserMgrPresenter instance = new DoorlockUserMgrPresenter(modelProvider.get(), viewProvider.get());
    // The constructor takes only model and view, so errorHandler stays null until this line sets
    // it.
    DoorlockUserMgrPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
