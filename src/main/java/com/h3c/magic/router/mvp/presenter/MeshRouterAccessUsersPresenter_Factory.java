/*
 * Builds MeshRouterAccessUsersPresenter for Dagger: each get() takes the model and view from their
 * providers for the constructor, then sets application and errorHandler through the members
 * injector. All three steps run before the instance is returned, so callers never see a presenter
 * without its error handler.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.router.mvp.contract.MeshRouterAccessUsersContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MeshRouterAccessUsersPresenter_Factory implements Factory<MeshRouterAccessUsersPresenter> {
  private final Provider<MeshRouterAccessUsersContract.Model> modelProvider;

  private final Provider<MeshRouterAccessUsersContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MeshRouterAccessUsersPresenter_Factory(
      Provider<MeshRouterAccessUsersContract.Model> modelProvider,
      Provider<MeshRouterAccessUsersContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MeshRouterAccessUsersPresenter get() {
    // Every call creates a new presenter and asks each provider again, so whether model and view
    // are shared depends on how those providers are scoped.
    MeshRouterAccessUsersPresenter instance = new MeshRouterAccessUsersPresenter(modelProvider.get(), viewProvider.get());
    MeshRouterAccessUsersPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    MeshRouterAccessUsersPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Only stores the four providers; nothing is requested from them until get().
   */
  public static MeshRouterAccessUsersPresenter_Factory create(
      Provider<MeshRouterAccessUsersContract.Model> modelProvider,
      Provider<MeshRouterAccessUsersContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new MeshRouterAccessUsersPresenter_Factory(modelProvider, viewProvider, applicationProvider, errorHandlerProvider);
  }
}
