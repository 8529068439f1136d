/*
 * Builds GboostPresenter instances for Dagger. The five providers are stored when the factory is
 * made, and each get() call draws one value from each of them. Model and view go to the
 * constructor. The error handler, application and business-logic object are then written through
 * GboostPresenter_MembersInjector. Field injection has to come after construction because the
 * injector writes onto an instance that already exists.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.router.mvp.contract.GboostContract;
import com.h3c.magic.router.mvp.model.business.GboostBL;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements Dagger's Factory so the object graph can ask for a fully wired GboostPresenter on
 * demand.
 */
public final class GboostPresenter_Factory implements Factory<GboostPresenter> {
  private final Provider<GboostContract.Model> modelProvider;

  private final Provider<GboostContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<GboostBL> gboostBLProvider;

  public GboostPresenter_Factory(
      Provider<GboostContract.Model> modelProvider,
      Provider<GboostContract.View> viewProvider,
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
  public GboostPresenter get() {
    // Only model and view are constructor arguments, so the constructor body runs before
    // errorHandler, application and gboostBL are set and cannot use them.
    GboostPresenter instance = new GboostPresenter(modelProvider.get(), viewProvider.get());
    GboostPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    GboostPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // All three setters must run before the instance is returned, or the presenter would hold null
    // for whichever field was skipped.
    GboostPresenter_MembersInjector.injectGboostBL(instance, gboostBLProvider.get());
    return instance;
  }

  /**
   * No provider is called here; values are drawn only when get() runs.
   */
  public static GboostPresenter_Factory create(
      Provider<GboostContract.Model> modelProvider,
      Provider<GboostContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<GboostBL> gboostBLProvider) {
    return new GboostPresenter_Factory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, gboostBLProvider);
  }
}
