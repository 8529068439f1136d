/*
 * Dagger Factory that creates a new FunSearchPresenter on each get() call. It builds the presenter
 * from the model and view providers, then sets errorHandler through the members injector before
 * returning it. The three providers are kept and asked again on each call.
 */
package com.h3c.magic.router.mvp.presenter;

import com.h3c.magic.router.mvp.contract.FunSearchContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FunSearchPresenter_Factory implements Factory<FunSearchPresenter> {
  private final Provider<FunSearchContract.Model> modelProvider;

  private final Provider<FunSearchContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public FunSearchPresenter_Factory(Provider<FunSearchContract.Model> modelProvider,
      Provider<FunSearchContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public FunSearchPresenter get() {
    // Constructor injection happens first and field injection second; errorHandler is null between
    // these two lines.
    FunSearchPresenter instance = new FunSearchPresenter(modelProvider.get(), viewProvider.get());
    FunSearchPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Static shortcut for building the factory from the same three providers.
   */
  public static FunSearchPresenter_Factory create(
      Provider<FunSearchContract.Model> modelProvider,
      Provider<FunSearchContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new FunSearchPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }
}
