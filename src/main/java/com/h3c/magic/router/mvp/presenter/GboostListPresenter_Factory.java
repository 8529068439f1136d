/*
 * Builds GboostListPresenter instances for Dagger from five providers. get() feeds the model and
 * view providers to the constructor, then sets errorHandler, application and gboostBL through
 * GboostListPresenter_MembersInjector, so all three are set before the instance is returned.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.router.mvp.contract.GboostListContract;
import com.h3c.magic.router.mvp.model.business.GboostBL;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GboostListPresenter_Factory implements Factory<GboostListPresenter> {
  private final Provider<GboostListContract.Model> modelProvider;

  private final Provider<GboostListContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<GboostBL> gboostBLProvider;

  public GboostListPresenter_Factory(Provider<GboostListContract.Model> modelProvider,
      Provider<GboostListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<GboostBL> gboostBLProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.gboostBLProvider = gboostBLProvider;
  }

  @Override
  public GboostListPresenter get() {
    // Each get() constructs a new presenter and calls every provider again. The constructor takes
    // only model and view, and the other three dependencies are written right after, in this
    // order.
    GboostListPresenter instance = new GboostListPresenter(modelProvider.get(), viewProvider.get());
    GboostListPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    GboostListPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    GboostListPresenter_MembersInjector.injectGboostBL(instance, gboostBLProvider.get());
    return instance;
  }

  /**
   * Static way to build the factory; the five providers are passed through unchanged.
   */
  public static GboostListPresenter_Factory create(
      Provider<GboostListContract.Model> modelProvider,
      Provider<GboostListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<GboostBL> gboostBLProvider) {
    return new GboostListPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, gboostBLProvider);
  }
}
