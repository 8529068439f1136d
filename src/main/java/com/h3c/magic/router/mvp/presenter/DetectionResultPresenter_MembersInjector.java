/*
 * Static setters that fill a DetectionResultPresenter's package-private application and
 * errorHandler fields. The presenter's factory calls both in get, right after the constructor.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DetectionResultPresenter_MembersInjector {
  public static void injectApplication(DetectionResultPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(DetectionResultPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
