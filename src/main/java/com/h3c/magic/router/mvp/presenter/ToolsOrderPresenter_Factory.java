/*
 * Provides ToolsOrderPresenter objects to Dagger. Each get() call builds a new presenter from the
 * model and view providers, then injects the error handler and the application in that order
 * through ToolsOrderPresenter_MembersInjector. All four providers are asked once per call and
 * nothing is cached. create() simply wraps the constructor.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.router.mvp.contract.ToolsOrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ToolsOrderPresenter_Factory implements Factory<ToolsOrderPresenter> {
  private final Provider<ToolsOrderContract.Model> modelProvider;

  private final Provider<ToolsOrderContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  public ToolsOrderPresenter_Factory(
      Provider<ToolsOrderContract.Model> modelProvider,
      Provider<ToolsOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ToolsOrderPresenter get() {
    ToolsOrderPresenter instance =
        new ToolsOrderPresenter(modelProvider.get(), rootViewProvider.get());
    // Injection comes after the constructor, where ARouter has already run, so the presenter's
    // errorHandler is null until this line executes.
    ToolsOrderPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ToolsOrderPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static ToolsOrderPresenter_Factory create(
      Provider<ToolsOrderContract.Model> modelProvider,
      Provider<ToolsOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider) {
    return new ToolsOrderPresenter_Factory(
        modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider);
  }
}
