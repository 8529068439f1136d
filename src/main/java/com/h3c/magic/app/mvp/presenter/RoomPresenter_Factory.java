/*
 * Builds RoomPresenter instances for Dagger. get() pulls a model and a view from their providers
 * and constructs a new presenter, whose constructor runs ARouter injection. It then sets
 * errorHandler through RoomPresenter_MembersInjector before returning the presenter. Each get()
 * call makes a new presenter and asks every provider again, and create is a static shortcut to the
 * constructor.
 */
package com.h3c.magic.app.mvp.presenter;

import com.h3c.magic.app.mvp.contract.RoomContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RoomPresenter_Factory implements Factory<RoomPresenter> {
  private final Provider<RoomContract.Model> modelProvider;

  private final Provider<RoomContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public RoomPresenter_Factory(
      Provider<RoomContract.Model> modelProvider,
      Provider<RoomContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public RoomPresenter get() {
    RoomPresenter instance = new RoomPresenter(modelProvider.get(), viewProvider.get());
    RoomPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static RoomPresenter_Factory create(
      Provider<RoomContract.Model> modelProvider,
      Provider<RoomContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new RoomPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }
}
