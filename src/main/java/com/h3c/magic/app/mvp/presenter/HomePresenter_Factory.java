/*
 * Builds HomePresenter instances from four providers: the model and view go to the constructor,
 * and the error handler and application are set afterwards through HomePresenter_MembersInjector.
 * Each get call reads every provider again and returns a new presenter, so nothing is shared
 * between calls.
 */
package com.h3c.magic.app.mvp.presenter;

import android.app.Application;

import com.h3c.magic.app.mvp.contract.HomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class HomePresenter_Factory implements Factory<HomePresenter> {

  /**
   * Held for the factory's lifetime and read on every get call.
   */
  private final Provider<HomeContract.Model> modelProvider;
  private final Provider<HomeContract.View> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;

  public HomePresenter_Factory(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomePresenter get() {
    HomePresenter presenter = new HomePresenter(modelProvider.get(), viewProvider.get());
    // Field injection must follow construction; these fields are null inside the HomePresenter
    // constructor, which only runs the ARouter injection.
    HomePresenter_MembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    HomePresenter_MembersInjector.injectApplication(presenter, applicationProvider.get());
    return presenter;
  }

  public static HomePresenter_Factory create(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider) {
    return new HomePresenter_Factory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider);
  }
}
