/*
 * Dagger factory that builds a UserLoginPresenter on each get(). The model and view go to the
 * constructor. Then UserLoginPresenter_MembersInjector sets the error handler, app manager and
 * application, in that order. Every dependency is read from its Provider at build time, not when
 * the factory is created.
 */
package com.h3c.magic.login.mvp.presenter;

import android.app.Application;

import com.h3c.magic.login.mvp.contract.UserLoginContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserLoginPresenter_Factory implements Factory<UserLoginPresenter> {
  private final Provider<UserLoginContract.Model> modelProvider;

  private final Provider<UserLoginContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public UserLoginPresenter_Factory(Provider<UserLoginContract.Model> modelProvider,
      Provider<UserLoginContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call creates a new presenter and calls every provider's get() once. Field injection
   * follows construction, so these fields are never set inside the constructor.
   */
  @Override
  public UserLoginPresenter get() {
    UserLoginPresenter instance = new UserLoginPresenter(modelProvider.get(), viewProvider.get());
    UserLoginPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    UserLoginPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    UserLoginPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that stores the five providers without calling any of them.
   */
  public static UserLoginPresenter_Factory create(
      Provider<UserLoginContract.Model> modelProvider, Provider<UserLoginContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new UserLoginPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider);
  }
}
