/*
 * Dagger members injector that sets AdvancedSetPresenter's errorHandler field from a provider.
 * injectMembers reads the provider on each call and delegates to the static helper.
 */
package com.h3c.magic.router.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AdvancedSetPresenter_MembersInjector implements MembersInjector<AdvancedSetPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public AdvancedSetPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public void injectMembers(AdvancedSetPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * Static so the factory can set the field on a new presenter without building an injector
   * instance.
   */
  public static void injectErrorHandler(AdvancedSetPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
