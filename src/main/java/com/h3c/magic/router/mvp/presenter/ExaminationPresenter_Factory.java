/*
 * Dagger Factory that creates a new ExaminationPresenter on each get() call. It builds the
 * presenter from the model and view providers, then sets its errorHandler through the members
 * injector before returning it. The three providers are kept and asked again on each call.
 */
package com.h3c.magic.router.mvp.presenter;

import com.h3c.magic.router.mvp.contract.ExaminationContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExaminationPresenter_Factory implements Factory<ExaminationPresenter> {
  private final Provider<ExaminationContract.Model> modelProvider;

  private final Provider<ExaminationContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ExaminationPresenter_Factory(Provider<ExaminationContract.Model> modelProvider,
      Provider<ExaminationContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ExaminationPresenter get() {
    // Constructor injection happens first and field injection second; the presenter's errorHandler
    // is null between these two lines.
    ExaminationPresenter instance = new ExaminationPresenter(modelProvider.get(), viewProvider.get());
    ExaminationPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Static shortcut for building the factory from the same three providers.
   */
  public static ExaminationPresenter_Factory create(Provider<ExaminationContract.Model> modelProvider,
      Provider<ExaminationContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new ExaminationPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }
}
