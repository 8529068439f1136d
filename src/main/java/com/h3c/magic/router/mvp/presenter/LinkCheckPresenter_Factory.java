/*
 * Dagger factory for LinkCheckPresenter. It holds model, view and error-handler providers. Each
 * get() constructs a presenter from model and view, then sets errorHandler through
 * LinkCheckPresenter_MembersInjector. The status fetch and both probes pass that field to their
 * subscribers, so it must be set before startLinkCheck is called.
 */
package com.h3c.magic.router.mvp.presenter;

import com.h3c.magic.router.mvp.contract.LinkCheckContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LinkCheckPresenter_Factory implements Factory<LinkCheckPresenter> {
  private final Provider<LinkCheckContract.Model> modelProvider;

  private final Provider<LinkCheckContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public LinkCheckPresenter_Factory(
      Provider<LinkCheckContract.Model> modelProvider,
      Provider<LinkCheckContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public LinkCheckPresenter get() {
    // Each call returns a new presenter, so every instance starts with its own empty result lists.
    LinkCheckPresenter instance = new LinkCheckPresenter(modelProvider.get(), viewProvider.get());
    LinkCheckPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is called until get().
   */
  public static LinkCheckPresenter_Factory create(
      Provider<LinkCheckContract.Model> modelProvider,
      Provider<LinkCheckContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new LinkCheckPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }
}
