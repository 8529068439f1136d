/*
 * Builds AccessDeviceInfoTypeBrandPresenter for Dagger from four providers: model, view, error
 * handler and Application. get creates the presenter with a fresh model and view from their
 * providers, and then sets the error handler and Application through the members injector, in that
 * order. The presenter's constructor only receives model and view, so both injected fields are
 * still null while the constructor runs. create is a static shortcut that takes the same providers
 * as the constructor.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.router.mvp.contract.AccessDeviceInfoTypeBrandContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccessDeviceInfoTypeBrandPresenter_Factory
    implements Factory<AccessDeviceInfoTypeBrandPresenter> {
  private final Provider<AccessDeviceInfoTypeBrandContract.Model> modelProvider;
  private final Provider<AccessDeviceInfoTypeBrandContract.View> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;

  public AccessDeviceInfoTypeBrandPresenter_Factory(
      Provider<AccessDeviceInfoTypeBrandContract.Model> modelProvider,
      Provider<AccessDeviceInfoTypeBrandContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccessDeviceInfoTypeBrandPresenter get() {
    // The constructor also runs ARouter injection before either field is set.
    AccessDeviceInfoTypeBrandPresenter instance =
        new AccessDeviceInfoTypeBrandPresenter(modelProvider.get(), viewProvider.get());
    // Must run before the presenter is used, since saveDeviceInfo's onError reads application and
    // every subscriber uses errorHandler.
    AccessDeviceInfoTypeBrandPresenter_MembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    AccessDeviceInfoTypeBrandPresenter_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    return instance;
  }

  /**
   * Takes the four providers in the same order as the constructor.
   */
  public static AccessDeviceInfoTypeBrandPresenter_Factory create(
      Provider<AccessDeviceInfoTypeBrandContract.Model> modelProvider,
      Provider<AccessDeviceInfoTypeBrandContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider) {
    return new AccessDeviceInfoTypeBrandPresenter_Factory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider);
  }
}
