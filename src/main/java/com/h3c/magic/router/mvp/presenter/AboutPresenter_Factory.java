/*
 * Builds AboutPresenter for Dagger from three providers. It asks for a new model and view on each
 * get call, passes them to the constructor, and then sets errorHandler through the members
 * injector.
 */
package com.h3c.magic.router.mvp.presenter;

import com.h3c.magic.router.mvp.contract.AboutContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  private final Provider<AboutContract.Model> modelProvider;
  private final Provider<AboutContract.View> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public AboutPresenter_Factory(
      Provider<AboutContract.Model> modelProvider,
      Provider<AboutContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AboutPresenter get() {
    // The constructor has already run ARouter injection, so the services are set before
    // errorHandler is set on the next line.
    AboutPresenter instance = new AboutPresenter(modelProvider.get(), viewProvider.get());
    AboutPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Static entry point that takes the same three providers as the constructor.
   */
  public static AboutPresenter_Factory create(
      Provider<AboutContract.Model> modelProvider,
      Provider<AboutContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new AboutPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }
}
