/*
 * Dagger factory for LedSetPresenter. It keeps four providers. Each get() builds a new presenter
 * from model and view, then injects application and the error handler through
 * LedSetPresenter_MembersInjector. Every presenter method reads errorHandler and most read
 * application, so a presenter created by calling the constructor directly needs both fields set
 * before use.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.router.mvp.contract.LedSetContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LedSetPresenter_Factory implements Factory<LedSetPresenter> {
  private final Provider<LedSetContract.Model> modelProvider;

  private final Provider<LedSetContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public LedSetPresenter_Factory(
      Provider<LedSetContract.Model> modelProvider,
      Provider<LedSetContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Each call draws from every provider again; whether the values are shared between presenters
   * depends on how those providers are scoped.
   */
  @Override
  public LedSetPresenter get() {
    LedSetPresenter instance = new LedSetPresenter(modelProvider.get(), viewProvider.get());
    LedSetPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Both field writes finish before the presenter is handed out, so its methods never see the
    // fields unset when it comes from here.
    LedSetPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the providers; nothing is resolved until get().
   */
  public static LedSetPresenter_Factory create(
      Provider<LedSetContract.Model> modelProvider,
      Provider<LedSetContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new LedSetPresenter_Factory(
        modelProvider, viewProvider, applicationProvider, errorHandlerProvider);
  }
}
