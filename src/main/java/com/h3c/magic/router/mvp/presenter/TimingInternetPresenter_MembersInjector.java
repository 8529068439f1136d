/*
 * Writes the injected values into TimingInternetPresenter's fields app and errorHandler. The field
 * names differ from the parameter names used by the factory.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TimingInternetPresenter_MembersInjector {
  public static void injectApplication(
      TimingInternetPresenter instance, Application app) {
    instance.app = app;
  }

  public static void injectErrorHandler(
      TimingInternetPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
