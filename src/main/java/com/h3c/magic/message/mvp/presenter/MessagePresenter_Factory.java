/*
 * Dagger factory for MessagePresenter. It holds one Provider each for the model, the view and the
 * RxErrorHandler. Each get() pulls one value from each provider and builds a new presenter, so any
 * scoping comes from the providers.
 */
package com.h3c.magic.message.mvp.presenter;

import com.h3c.magic.message.mvp.contract.MessageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final Provider<MessageContract.Model> modelProvider;

  private final Provider<MessageContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MessagePresenter_Factory(Provider<MessageContract.Model> modelProvider,
      Provider<MessageContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Static entry that wraps the three providers without reading them; nothing is created until
   * get().
   */
  public static MessagePresenter_Factory create(Provider<MessageContract.Model> modelProvider,
      Provider<MessageContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new MessagePresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }

  @Override
  public MessagePresenter get() {
    // Arguments follow the constructor's order: model, view, error handler.
    return new MessagePresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get());
  }
}
