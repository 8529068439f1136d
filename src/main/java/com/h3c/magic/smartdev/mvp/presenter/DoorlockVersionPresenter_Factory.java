/*
 * Supplies DoorlockVersionPresenter instances for Dagger. The factory holds three providers. Each
 * get() builds the presenter from a model and a view, then passes an error handler to the members
 * injector, which sets the field both request methods rely on.
 */
package com.h3c.magic.smartdev.mvp.presenter;

import com.h3c.magic.smartdev.mvp.contract.DoorlockVersionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DoorlockVersionPresenter_Factory implements Factory<DoorlockVersionPresenter> {
  private final Provider<DoorlockVersionContract.Model> modelProvider;

  private final Provider<DoorlockVersionContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * Only the providers are stored here; nothing is resolved until get() runs.
   */
  public DoorlockVersionPresenter_Factory(
      Provider<DoorlockVersionContract.Model> modelProvider,
      Provider<DoorlockVersionContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Static entry point that only wraps the constructor and adds no caching or checks.
   */
  public static DoorlockVersionPresenter_Factory create(
      Provider<DoorlockVersionContract.Model> modelProvider,
      Provider<DoorlockVersionContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new DoorlockVersionPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }

  @Override
  public DoorlockVersionPresenter get() {
    // Every call asks each provider again and creates a new presenter, so sharing of model or view
    // depends only on the provider bindings.
    DoorlockVersionPresenter instance = new DoorlockVersionPresenter(modelProvider.get(), viewProvider.get());
    // The constructor takes only model and view, so this call must run before checkVersion or
    // startUpgrade, or their subscribers receive a null handler.
    DoorlockVersionPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
