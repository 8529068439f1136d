/*
 * Dagger factory for AdvancedSetPresenter. get() builds the presenter from model and view
 * providers and then assigns the error handler through the members injector, so each call yields a
 * new, fully wired presenter.
 */
package com.h3c.magic.router.mvp.presenter;

import com.h3c.magic.router.mvp.contract.AdvancedSetContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AdvancedSetPresenter_Factory implements Factory<AdvancedSetPresenter> {
  private final Provider<AdvancedSetContract.Model> modelProvider;

  private final Provider<AdvancedSetContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public AdvancedSetPresenter_Factory(
      Provider<AdvancedSetContract.Model> modelProvider,
      Provider<AdvancedSetContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AdvancedSetPresenter get() {
    // Calls the constructor before any field injection, so errorHandler is still null while the
    // presenter is being constructed.
    AdvancedSetPresenter instance = new AdvancedSetPresenter(modelProvider.get(), viewProvider.get());
    // Reuses the injector's static helper, which keeps the field assignment in one place for both
    // the factory and injectMembers.
    AdvancedSetPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static AdvancedSetPresenter_Factory create(
      Provider<AdvancedSetContract.Model> modelProvider,
      Provider<AdvancedSetContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // Only captures the three providers; nothing is read from them until get().
    return new AdvancedSetPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }
}
