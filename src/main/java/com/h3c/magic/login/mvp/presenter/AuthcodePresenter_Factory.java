/*
 * Builds AuthcodePresenter for Dagger in two steps: get() calls the constructor with the model and
 * view from their providers, then sets errorHandler through AuthcodePresenter_MembersInjector.
 * Each get() call asks every provider again and returns a new presenter, and create() only wraps
 * the three providers into a factory.
 */
package com.h3c.magic.login.mvp.presenter;

import com.h3c.magic.login.mvp.contract.AuthcodeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AuthcodePresenter_Factory implements Factory<AuthcodePresenter> {
  private final Provider<AuthcodeContract.Model> modelProvider;

  private final Provider<AuthcodeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public AuthcodePresenter_Factory(
      Provider<AuthcodeContract.Model> modelProvider,
      Provider<AuthcodeContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AuthcodePresenter get() {
    AuthcodePresenter instance =
        new AuthcodePresenter(modelProvider.get(), rootViewProvider.get());
    // Injection has to follow construction, so the constructor never sees errorHandler; it is in
    // place only once get() returns.
    AuthcodePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static AuthcodePresenter_Factory create(
      Provider<AuthcodeContract.Model> modelProvider,
      Provider<AuthcodeContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new AuthcodePresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }
}
