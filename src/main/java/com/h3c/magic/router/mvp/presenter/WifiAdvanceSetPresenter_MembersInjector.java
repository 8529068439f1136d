/*
 * Writes the package-visible application and errorHandler fields of a WifiAdvanceSetPresenter
 * directly; its factory calls these after the constructor has run.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WifiAdvanceSetPresenter_MembersInjector {
  public static void injectErrorHandler(WifiAdvanceSetPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(WifiAdvanceSetPresenter instance, Application application) {
    instance.application = application;
  }
}
