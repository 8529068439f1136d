/*
 * Creates a new AddDevManulPresenter on each get(). The constructor receives the model and view
 * from their providers and runs ARouter injection. errorHandler is then set through
 * AddDevManulPresenter_MembersInjector, so it is available only after get() returns, not inside
 * the constructor.
 */
package com.h3c.magic.app.mvp.presenter;

import com.h3c.magic.app.mvp.contract.AddDevManulContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddDevManulPresenter_Factory implements Factory<AddDevManulPresenter> {
  private final Provider<AddDevManulContract.Model> modelProvider;

  private final Provider<AddDevManulContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public AddDevManulPresenter_Factory(Provider<AddDevManulContract.Model> modelProvider,
      Provider<AddDevManulContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AddDevManulPresenter get() {
    AddDevManulPresenter instance = new AddDevManulPresenter(modelProvider.get(), viewProvider.get());
    AddDevManulPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Static shortcut equivalent to calling the constructor with the same three providers.
   */
  public static AddDevManulPresenter_Factory create(
      Provider<AddDevManulContract.Model> modelProvider,
      Provider<AddDevManulContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new AddDevManulPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }
}
