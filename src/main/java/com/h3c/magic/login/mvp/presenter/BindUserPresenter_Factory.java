/*
 * Creates BindUserPresenter instances for Dagger. get() pulls a model and a view from their
 * providers on each call, builds a new presenter and then fills errorHandler. newBindUserPresenter
 * builds one from the given arguments without setting errorHandler, which stays null unless
 * BindUserPresenter_MembersInjector is called on that instance.
 */
package com.h3c.magic.login.mvp.presenter;

import com.h3c.magic.login.mvp.contract.BindUserContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory building the presenter from its model and view providers, then setting its error
 * handler.
 */
public final class BindUserPresenter_Factory implements Factory<BindUserPresenter> {
  private final Provider<BindUserContract.Model> modelProvider;

  private final Provider<BindUserContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public BindUserPresenter_Factory(
      Provider<BindUserContract.Model> modelProvider,
      Provider<BindUserContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public BindUserPresenter get() {
    BindUserPresenter instance = new BindUserPresenter(modelProvider.get(), rootViewProvider.get());
    // Must come after the constructor, because errorHandler is a field and not a constructor
    // argument.
    BindUserPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static BindUserPresenter newBindUserPresenter(
      BindUserContract.Model model, BindUserContract.View rootView) {
    return new BindUserPresenter(model, rootView);
  }
}
