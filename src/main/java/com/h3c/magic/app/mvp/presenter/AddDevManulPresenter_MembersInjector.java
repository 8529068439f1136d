/*
 * Sets the presenter's package-private errorHandler field, either from the held provider in
 * injectMembers or from a value passed to the static method that AddDevManulPresenter_Factory
 * calls; no null check is made.
 */
package com.h3c.magic.app.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddDevManulPresenter_MembersInjector implements MembersInjector<AddDevManulPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public AddDevManulPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public void injectMembers(AddDevManulPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectErrorHandler(AddDevManulPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
