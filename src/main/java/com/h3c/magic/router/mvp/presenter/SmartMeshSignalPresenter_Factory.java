/*
 * Builds SmartMeshSignalPresenter instances for Dagger. get constructs the presenter from the
 * model and view providers, then sets the Application and RxErrorHandler fields through
 * SmartMeshSignalPresenter_MembersInjector. Those fields are set only after the constructor
 * returns, so the constructor cannot use them. create is a static shortcut to the constructor.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.router.mvp.contract.SmartMeshSignalContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SmartMeshSignalPresenter_Factory implements Factory<SmartMeshSignalPresenter> {
  private final Provider<SmartMeshSignalContract.Model> modelProvider;

  private final Provider<SmartMeshSignalContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public SmartMeshSignalPresenter_Factory(
      Provider<SmartMeshSignalContract.Model> modelProvider,
      Provider<SmartMeshSignalContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public SmartMeshSignalPresenter get() {
    // Each call asks every provider again, so whether the model, view or handler are shared
    // between presenters depends on how those providers are scoped.
    SmartMeshSignalPresenter instance =
        new SmartMeshSignalPresenter(modelProvider.get(), viewProvider.get());
    SmartMeshSignalPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    SmartMeshSignalPresenter_MembersInjector.injectRxErrorHandler(
        instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static SmartMeshSignalPresenter_Factory create(
      Provider<SmartMeshSignalContract.Model> modelProvider,
      Provider<SmartMeshSignalContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new SmartMeshSignalPresenter_Factory(
        modelProvider, viewProvider, applicationProvider, rxErrorHandlerProvider);
  }
}
