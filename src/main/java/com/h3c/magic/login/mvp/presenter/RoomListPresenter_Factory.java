/*
 * Builds RoomListPresenter objects for Dagger. The model and view go through the constructor,
 * whose ARouter call also fills the service fields. The error handler, app manager and application
 * are then set through RoomListPresenter_MembersInjector in that order, before get() returns.
 * Every get() call queries all five providers again, so scoping decides whether presenters share
 * these objects.
 */
package com.h3c.magic.login.mvp.presenter;

import android.app.Application;

import com.h3c.magic.login.mvp.contract.RoomListContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RoomListPresenter_Factory implements Factory<RoomListPresenter> {
  /**
   * All five providers are stored unresolved; nothing is queried until get() runs.
   */
  private final Provider<RoomListContract.Model> modelProvider;

  private final Provider<RoomListContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public RoomListPresenter_Factory(
      Provider<RoomListContract.Model> modelProvider,
      Provider<RoomListContract.View> viewProvider,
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
  public RoomListPresenter get() {
    // Once this constructor returns, the service fields are already set, but errorHandler,
    // appManager and application are still null until the three calls below.
    RoomListPresenter instance = new RoomListPresenter(modelProvider.get(), viewProvider.get());
    RoomListPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    RoomListPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    RoomListPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor; no provider is queried here.
   */
  public static RoomListPresenter_Factory create(
      Provider<RoomListContract.Model> modelProvider,
      Provider<RoomListContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new RoomListPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider);
  }
}
