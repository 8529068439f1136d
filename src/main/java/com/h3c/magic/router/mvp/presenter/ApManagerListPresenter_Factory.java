/*
 * Builds ApManagerListPresenter instances: each get() constructs a new presenter from the current
 * model and view providers, then sets its error handler through
 * ApManagerListPresenter_MembersInjector before returning it.
 */
package com.h3c.magic.router.mvp.presenter;

import com.h3c.magic.router.mvp.contract.ApManagerListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApManagerListPresenter_Factory implements Factory<ApManagerListPresenter> {
  private final Provider<ApManagerListContract.Model> modelProvider;

  private final Provider<ApManagerListContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ApManagerListPresenter_Factory(
      Provider<ApManagerListContract.Model> modelProvider,
      Provider<ApManagerListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ApManagerListPresenter get() {
    ApManagerListPresenter instance = new ApManagerListPresenter(modelProvider.get(), viewProvider.get());
    // Field injection runs after the constructor, so the constructor sees errorHandler as null and
    // only the returned instance is complete.
    ApManagerListPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Same effect as the constructor; the providers are only stored here and are first called inside
   * get().
   */
  public static ApManagerListPresenter_Factory create(
      Provider<ApManagerListContract.Model> modelProvider,
      Provider<ApManagerListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new ApManagerListPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }
}
