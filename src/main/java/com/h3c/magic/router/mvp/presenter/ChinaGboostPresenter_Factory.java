/*
 * Builds ChinaGboostPresenter instances for dependency injection: each get() call pulls a model
 * and a view from their providers for the constructor, then sets the error handler, application
 * and app manager fields through ChinaGboostPresenter_MembersInjector. Every call creates a new
 * presenter and reads each provider once.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.router.mvp.contract.ChinaGboostContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChinaGboostPresenter_Factory implements Factory<ChinaGboostPresenter> {
  private final Provider<ChinaGboostContract.Model> modelProvider;

  private final Provider<ChinaGboostContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ChinaGboostPresenter_Factory(Provider<ChinaGboostContract.Model> modelProvider,
      Provider<ChinaGboostContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  // Fields are injected after construction, so the presenter's constructor cannot use
  // errorHandler, application or appManager; all three are set before get() returns.
  @Override
  public ChinaGboostPresenter get() {
    ChinaGboostPresenter instance = new ChinaGboostPresenter(modelProvider.get(), rootViewProvider.get());
    ChinaGboostPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ChinaGboostPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    ChinaGboostPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  // Static entry point that only wraps the five providers; nothing is resolved until get() is
  // called.
  public static ChinaGboostPresenter_Factory create(
      Provider<ChinaGboostContract.Model> modelProvider,
      Provider<ChinaGboostContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ChinaGboostPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }
}
