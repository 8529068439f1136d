/*
 * Dagger factory for UserForget2Presenter: get() constructs the presenter from the model and view
 * providers and then injects only the error handler through UserForget2Presenter_MembersInjector.
 * Each call builds a new instance.
 */
package com.h3c.magic.login.mvp.presenter;

import com.h3c.magic.login.mvp.contract.UserForgetpwd2Contract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserForget2Presenter_Factory implements Factory<UserForget2Presenter> {
  private final Provider<UserForgetpwd2Contract.Model> modelProvider;

  private final Provider<UserForgetpwd2Contract.View> viewProvider;

  /**
   * The only field injected after construction.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public UserForget2Presenter_Factory(Provider<UserForgetpwd2Contract.Model> modelProvider,
      Provider<UserForgetpwd2Contract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public UserForget2Presenter get() {
    // errorHandler is set only after the constructor returns, so it is null during construction.
    UserForget2Presenter instance = new UserForget2Presenter(modelProvider.get(), viewProvider.get());
    UserForget2Presenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static UserForget2Presenter_Factory create(
      Provider<UserForgetpwd2Contract.Model> modelProvider,
      Provider<UserForgetpwd2Contract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new UserForget2Presenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }
}
