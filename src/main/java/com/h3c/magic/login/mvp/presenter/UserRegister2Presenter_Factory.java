/*
 * Builds UserRegister2Presenter for Dagger: get() constructs it from the model and view providers,
 * then sets errorHandler through the members injector. Every call asks each provider again and
 * returns a new presenter.
 */
package com.h3c.magic.login.mvp.presenter;

import com.h3c.magic.login.mvp.contract.UserRegister2Contract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserRegister2Presenter_Factory implements Factory<UserRegister2Presenter> {
  private final Provider<UserRegister2Contract.Model> modelProvider;

  private final Provider<UserRegister2Contract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public UserRegister2Presenter_Factory(Provider<UserRegister2Contract.Model> modelProvider,
      Provider<UserRegister2Contract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public UserRegister2Presenter get() {
    // errorHandler stays null until the next line, so no request can use it during construction.
    UserRegister2Presenter instance = new UserRegister2Presenter(modelProvider.get(), viewProvider.get());
    UserRegister2Presenter_MembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static UserRegister2Presenter_Factory create(
      Provider<UserRegister2Contract.Model> modelProvider,
      Provider<UserRegister2Contract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    // Static creator that passes its providers to the constructor unchanged.
    return new UserRegister2Presenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider);
  }
}
