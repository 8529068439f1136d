/*
 * Builds a ModifyManagePsdPresenter from four providers: model and view go to the constructor,
 * then application and error handler are set through the members injector. Each get call creates a
 * new presenter and reads every provider again.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.router.mvp.contract.ModifyManagePsdContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ModifyManagePsdPresenter_Factory implements Factory<ModifyManagePsdPresenter> {
  private final Provider<ModifyManagePsdContract.Model> modelProvider;

  private final Provider<ModifyManagePsdContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ModifyManagePsdPresenter_Factory(
      Provider<ModifyManagePsdContract.Model> modelProvider,
      Provider<ModifyManagePsdContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ModifyManagePsdPresenter get() {
    // The constructor receives only model and view, so application and errorHandler stay null
    // until the two injector calls below; code in the constructor must not use them.
    ModifyManagePsdPresenter instance =
    new ModifyManagePsdPresenter(modelProvider.get(), viewProvider.get());
    ModifyManagePsdPresenter_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    ModifyManagePsdPresenter_MembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Static helper that wraps the same four providers; calling create and calling the constructor
   * give equivalent factories.
   */
  public static ModifyManagePsdPresenter_Factory create(
      Provider<ModifyManagePsdContract.Model> modelProvider,
      Provider<ModifyManagePsdContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new ModifyManagePsdPresenter_Factory(
        modelProvider, viewProvider, applicationProvider, errorHandlerProvider);
  }
}
