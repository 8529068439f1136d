/*
 * Builds AccessUserPresenter for dependency injection. The model and view providers feed the
 * constructor, and then the application and error handler are set through
 * AccessUserPresenter_MembersInjector. The presenter's injected fields stay null until get() has
 * done both injections.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.router.mvp.contract.AccessUserContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccessUserPresenter_Factory implements Factory<AccessUserPresenter> {
  private final Provider<AccessUserContract.Model> modelProvider;

  private final Provider<AccessUserContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public AccessUserPresenter_Factory(Provider<AccessUserContract.Model> modelProvider,
      Provider<AccessUserContract.View> viewProvider, Provider<Application> applicationProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public AccessUserPresenter get() {
    // Each call asks every provider again and returns a new presenter. Field injection has to
    // follow construction because the constructor takes only the model and the view.
    AccessUserPresenter instance = new AccessUserPresenter(modelProvider.get(), viewProvider.get());
    AccessUserPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    AccessUserPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Static creator that takes the same four providers as the constructor.
   */
  public static AccessUserPresenter_Factory create(
      Provider<AccessUserContract.Model> modelProvider,
      Provider<AccessUserContract.View> viewProvider, Provider<Application> applicationProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new AccessUserPresenter_Factory(modelProvider, viewProvider, applicationProvider, rxErrorHandlerProvider);
  }
}
