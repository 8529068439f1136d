/*
 * Builds MyPresenter instances for Dagger. get() pulls a model and a view from their providers and
 * constructs a new presenter, whose constructor runs ARouter injection. It then sets errorHandler
 * through MyPresenter_MembersInjector before returning the presenter. Each get() call makes a new
 * presenter and asks every provider again, and create is a static shortcut to the constructor.
 */
package com.h3c.magic.app.mvp.presenter;

import com.h3c.magic.app.mvp.contract.MyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyPresenter_Factory implements Factory<MyPresenter> {
  private final Provider<MyContract.Model> modelProvider;

  private final Provider<MyContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MyPresenter_Factory(
      Provider<MyContract.Model> modelProvider,
      Provider<MyContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MyPresenter get() {
    MyPresenter instance = new MyPresenter(modelProvider.get(), viewProvider.get());
    MyPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static MyPresenter_Factory create(
      Provider<MyContract.Model> modelProvider,
      Provider<MyContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new MyPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }
}
