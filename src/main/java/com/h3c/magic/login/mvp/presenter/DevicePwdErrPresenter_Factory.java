/*
 * Creates DevicePwdErrPresenter instances on request. The model and view from their providers go
 * into the constructor. The error handler, app manager and application are then written by
 * DevicePwdErrPresenter_MembersInjector. The presenter's constructor only does the ARouter lookup,
 * so it never touches these later fields.
 */
package com.h3c.magic.login.mvp.presenter;

import android.app.Application;

import com.h3c.magic.login.mvp.contract.DevicePwdErrContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DevicePwdErrPresenter_Factory implements Factory<DevicePwdErrPresenter> {
  /**
   * Each provider is queried again on every get(); scoping decides whether the same object comes
   * back.
   */
  private final Provider<DevicePwdErrContract.Model> modelProvider;

  private final Provider<DevicePwdErrContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public DevicePwdErrPresenter_Factory(Provider<DevicePwdErrContract.Model> modelProvider, Provider<DevicePwdErrContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DevicePwdErrPresenter get() {
    // Every call builds a new presenter; nothing is cached here.
    DevicePwdErrPresenter instance = new DevicePwdErrPresenter(modelProvider.get(), viewProvider.get());
    DevicePwdErrPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    DevicePwdErrPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    DevicePwdErrPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static helper equivalent to the constructor, with the same argument order.
   */
  public static DevicePwdErrPresenter_Factory create(Provider<DevicePwdErrContract.Model> modelProvider, Provider<DevicePwdErrContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider) {
    return new DevicePwdErrPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }
}
