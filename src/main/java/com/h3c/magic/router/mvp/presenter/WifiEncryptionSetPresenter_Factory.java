/*
 * Builds WifiEncryptionSetPresenter instances for Dagger. Four providers are held, the model and
 * view feed the constructor, and the application and error handler are injected into fields
 * afterwards. Every get() call produces a fresh presenter from fresh provider values.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.router.mvp.contract.WifiEncryptionSetContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WifiEncryptionSetPresenter_Factory implements Factory<WifiEncryptionSetPresenter> {
  private final Provider<WifiEncryptionSetContract.Model> modelProvider;

  private final Provider<WifiEncryptionSetContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public WifiEncryptionSetPresenter_Factory(
      Provider<WifiEncryptionSetContract.Model> modelProvider,
      Provider<WifiEncryptionSetContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public WifiEncryptionSetPresenter get() {
    // Field injection follows construction, so both injected fields are null inside the
    // constructor but set before the caller receives the instance.
    WifiEncryptionSetPresenter instance = new WifiEncryptionSetPresenter(modelProvider.get(), viewProvider.get());
    WifiEncryptionSetPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    WifiEncryptionSetPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static WifiEncryptionSetPresenter_Factory create(
      Provider<WifiEncryptionSetContract.Model> modelProvider,
      Provider<WifiEncryptionSetContract.View> viewProvider,
      Provider<Application> applicationProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // Static helper equivalent to the constructor, so callers can build the factory without naming
    // it with new.
    return new WifiEncryptionSetPresenter_Factory(modelProvider, viewProvider, applicationProvider, errorHandlerProvider);
  }
}
