/*
 * Dagger factory that builds ShareSetPresenter from five providers. get() first calls the
 * constructor with the model and the view, which also runs the ARouter injection, and then sets
 * the error handler, app manager and application fields through ShareSetPresenter_MembersInjector.
 * Each get() call constructs a new presenter and reads every provider once.
 */
package com.h3c.magic.login.mvp.presenter;

import android.app.Application;

import com.h3c.magic.login.mvp.contract.ShareSetContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShareSetPresenter_Factory implements Factory<ShareSetPresenter> {
  /**
   * Providers are only stored here, so no dependency is created until get() is called.
   */
  private final Provider<ShareSetContract.Model> modelProvider;

  private final Provider<ShareSetContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public ShareSetPresenter_Factory(
      Provider<ShareSetContract.Model> modelProvider,
      Provider<ShareSetContract.View> viewProvider,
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
  public ShareSetPresenter get() {
    // Field injection happens after construction, so errorHandler, appManager and application are
    // still null while the constructor runs.
    ShareSetPresenter instance = new ShareSetPresenter(modelProvider.get(), viewProvider.get());
    ShareSetPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ShareSetPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    ShareSetPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that does the same as calling the constructor with these five providers.
   */
  public static ShareSetPresenter_Factory create(
      Provider<ShareSetContract.Model> modelProvider,
      Provider<ShareSetContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new ShareSetPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }
}
