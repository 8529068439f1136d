/*
 * Dagger factory that builds SmartDevPwdErrPresenter from five providers. get() calls the
 * constructor with the model and the view, which runs the ARouter lookup for deviceService, and
 * then sets the error handler, app manager and application fields in that order through
 * SmartDevPwdErrPresenter_MembersInjector. Each get() call returns a newly constructed presenter
 * and reads every provider once.
 */
package com.h3c.magic.login.mvp.presenter;

import android.app.Application;

import com.h3c.magic.login.mvp.contract.DevicePwdErrContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SmartDevPwdErrPresenter_Factory implements Factory<SmartDevPwdErrPresenter> {
  /**
   * Providers are held unresolved, so dependencies are created only when get() is called.
   */
  private final Provider<DevicePwdErrContract.Model> modelProvider;

  private final Provider<DevicePwdErrContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public SmartDevPwdErrPresenter_Factory(
      Provider<DevicePwdErrContract.Model> modelProvider,
      Provider<DevicePwdErrContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SmartDevPwdErrPresenter get() {
    // Field injection follows construction, so the constructor cannot use errorHandler, appManager
    // or application.
    SmartDevPwdErrPresenter instance = new SmartDevPwdErrPresenter(modelProvider.get(), viewProvider.get());
    SmartDevPwdErrPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SmartDevPwdErrPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    SmartDevPwdErrPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that does the same as the public constructor with the same five providers.
   */
  public static SmartDevPwdErrPresenter_Factory create(
      Provider<DevicePwdErrContract.Model> modelProvider,
      Provider<DevicePwdErrContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new SmartDevPwdErrPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }
}
