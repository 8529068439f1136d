/*
 * Writes application and errorHandler onto an already-constructed LedSetPresenter;
 * LedSetPresenter_Factory calls both right after the constructor.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LedSetPresenter_MembersInjector {
  public static void injectApplication(LedSetPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(LedSetPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
