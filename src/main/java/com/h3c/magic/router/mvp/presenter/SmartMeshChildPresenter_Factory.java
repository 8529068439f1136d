/*
 * Creates SmartMeshChildPresenter instances from four providers. The model and view go to the
 * constructor. The application and error handler are then assigned through
 * SmartMeshChildPresenter_MembersInjector, because the presenter holds them as fields rather than
 * taking them in its constructor. Every get() builds a new presenter and asks each provider again.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.router.mvp.contract.SmartMeshChildContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SmartMeshChildPresenter_Factory implements Factory<SmartMeshChildPresenter> {
  private final Provider<SmartMeshChildContract.Model> modelProvider;

  private final Provider<SmartMeshChildContract.View> rootViewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public SmartMeshChildPresenter_Factory(
      Provider<SmartMeshChildContract.Model> modelProvider,
      Provider<SmartMeshChildContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SmartMeshChildPresenter get() {
    SmartMeshChildPresenter instance =
        new SmartMeshChildPresenter(modelProvider.get(), rootViewProvider.get());
    SmartMeshChildPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Both fields are assigned before the instance is returned.
    SmartMeshChildPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor that takes the providers in the same order.
   */
  public static SmartMeshChildPresenter_Factory create(
      Provider<SmartMeshChildContract.Model> modelProvider,
      Provider<SmartMeshChildContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new SmartMeshChildPresenter_Factory(
            modelProvider, rootViewProvider, applicationProvider, errorHandlerProvider);
  }
}
