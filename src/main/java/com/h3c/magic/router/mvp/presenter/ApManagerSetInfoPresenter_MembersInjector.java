/*
 * Writes dependencies into the package-private errorHandler and application fields of an already
 * constructed ApManagerSetInfoPresenter; each method sets one field and replaces any earlier
 * value.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApManagerSetInfoPresenter_MembersInjector {
  public static void injectErrorHandler(ApManagerSetInfoPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ApManagerSetInfoPresenter instance,
      Application application) {
    instance.application = application;
  }
}
