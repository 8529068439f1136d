/*
 * Supplies AdminSetPresenter instances. get() builds the presenter from a model and a view, then
 * sets its error handler, app manager and application through AdminSetPresenter_MembersInjector.
 * Every get() asks all five providers again, so each call returns a distinct presenter.
 */
package com.h3c.magic.login.mvp.presenter;

import android.app.Application;

import com.h3c.magic.login.mvp.contract.AdminSetContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdminSetPresenter_Factory implements Factory<AdminSetPresenter> {
  // The model and view go to the constructor; the other three providers feed field setters.
  private final Provider<AdminSetContract.Model> modelProvider;

  private final Provider<AdminSetContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public AdminSetPresenter_Factory(Provider<AdminSetContract.Model> modelProvider,
      Provider<AdminSetContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdminSetPresenter get() {
    // The constructor already runs ARouter injection, so deviceInfoService is set before the three
    // Dagger fields below.
    AdminSetPresenter instance = new AdminSetPresenter(modelProvider.get(), viewProvider.get());
    AdminSetPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    AdminSetPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    // After this line, every field that loadDevices reads has been set.
    AdminSetPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  // Only stores the providers; nothing is requested from them until get().
  public static AdminSetPresenter_Factory create(Provider<AdminSetContract.Model> modelProvider,
      Provider<AdminSetContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new AdminSetPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider);
  }
}
