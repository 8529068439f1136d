/*
 * Sets the three Dagger-provided fields of AdminSetPresenter (rxErrorHandler, appManager,
 * application), which its onDestroy later clears. injectMembers takes values from the stored
 * providers. The static setters accept ready values and are the ones AdminSetPresenter_Factory
 * calls right after construction.
 */
package com.h3c.magic.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdminSetPresenter_MembersInjector implements MembersInjector<AdminSetPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public AdminSetPresenter_MembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(AdminSetPresenter instance) {
    // Running injectMembers again on a destroyed presenter would restore these fields, since
    // onDestroy only sets them to null.
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectRxErrorHandler(AdminSetPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectAppManager(AdminSetPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  // loadDevices passes application to queryBindedDevices, so it must be set before that call.
  public static void injectApplication(AdminSetPresenter instance, Application application) {
    instance.application = application;
  }
}
