/*
 * Builds RoomManagePresenter objects for Dagger. get() passes the model and view to the
 * constructor, which also has ARouter fill the two service fields. It then sets the error handler,
 * app manager and application through RoomManagePresenter_MembersInjector. Every call queries all
 * five providers again, so scoping decides whether presenters share these objects.
 */
package com.h3c.magic.login.mvp.presenter;

import android.app.Application;

import com.h3c.magic.login.mvp.contract.RoomManageContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RoomManagePresenter_Factory implements Factory<RoomManagePresenter> {
  /**
   * All five providers are held unresolved, and nothing is queried until get() runs.
   */
  private final Provider<RoomManageContract.Model> modelProvider;

  private final Provider<RoomManageContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public RoomManagePresenter_Factory(
      Provider<RoomManageContract.Model> modelProvider,
      Provider<RoomManageContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RoomManagePresenter get() {
    // When the constructor returns, errorHandler and application are still null, so addRoom and
    // updateRoom would fail if they were called before the injections below.
    RoomManagePresenter instance = new RoomManagePresenter(modelProvider.get(), viewProvider.get());
    RoomManagePresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    RoomManagePresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    RoomManagePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor that stores the providers without querying any of them.
   */
  public static RoomManagePresenter_Factory create(
      Provider<RoomManageContract.Model> modelProvider,
      Provider<RoomManageContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new RoomManagePresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider);
  }
}
