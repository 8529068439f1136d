/*
 * Dagger factory for SmartMeshPresenter. get() builds a new presenter from the model and view
 * providers, then injects the application and error handler fields through
 * SmartMeshPresenter_MembersInjector, so both are set before the instance is returned but not
 * during its constructor. Every call to get() asks each provider again and returns a separate
 * presenter.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.router.mvp.contract.SmartMeshContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SmartMeshPresenter_Factory implements Factory<SmartMeshPresenter> {
  private final Provider<SmartMeshContract.Model> modelProvider;

  private final Provider<SmartMeshContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public SmartMeshPresenter_Factory(Provider<SmartMeshContract.Model> modelProvider,
      Provider<SmartMeshContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SmartMeshPresenter get() {
    // Only model and view go through the constructor; the two fields are assigned afterwards.
    SmartMeshPresenter instance = new SmartMeshPresenter(modelProvider.get(), viewProvider.get());
    SmartMeshPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    SmartMeshPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static SmartMeshPresenter_Factory create(
      Provider<SmartMeshContract.Model> modelProvider,
      Provider<SmartMeshContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new SmartMeshPresenter_Factory(modelProvider, viewProvider, applicationProvider, errorHandlerProvider);
  }
}
