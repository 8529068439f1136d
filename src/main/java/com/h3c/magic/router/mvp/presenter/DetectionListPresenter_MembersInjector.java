/*
 * Static setters that fill a DetectionListPresenter's package-private errorHandler and application
 * fields after the presenter has been constructed, since its constructor takes neither.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DetectionListPresenter_MembersInjector {
  public static void injectErrorHandler(DetectionListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(DetectionListPresenter instance, Application application) {
    instance.application = application;
  }
}
