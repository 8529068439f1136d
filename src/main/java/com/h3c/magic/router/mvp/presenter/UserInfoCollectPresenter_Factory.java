/*
 * Builds UserInfoCollectPresenter instances for Dagger from three providers. The model and view go
 * into the constructor, then the error handler is set on the new object through
 * UserInfoCollectPresenter_MembersInjector. Each get() call asks every provider for a value and
 * returns a new presenter whose field is already filled.
 */
package com.h3c.magic.router.mvp.presenter;

import com.h3c.magic.router.mvp.contract.UserInfoCollectContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserInfoCollectPresenter_Factory implements Factory<UserInfoCollectPresenter> {
  private final Provider<UserInfoCollectContract.Model> modelProvider;

  private final Provider<UserInfoCollectContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public UserInfoCollectPresenter_Factory(
      Provider<UserInfoCollectContract.Model> modelProvider,
      Provider<UserInfoCollectContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public UserInfoCollectPresenter get() {
    // The error handler is not yet injected while the constructor runs, so the constructor cannot
    // rely on it.
    UserInfoCollectPresenter instance =
        new UserInfoCollectPresenter(modelProvider.get(), rootViewProvider.get());
    UserInfoCollectPresenter_MembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no value is requested until get() is called.
   */
  public static UserInfoCollectPresenter_Factory create(
      Provider<UserInfoCollectContract.Model> modelProvider,
      Provider<UserInfoCollectContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new UserInfoCollectPresenter_Factory(
        modelProvider, rootViewProvider, errorHandlerProvider);
  }
}
