/*
 * Static setters that write the application and error handler into a presenter's package-visible
 * fields. The factory calls them right after construction.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WifiSetPresenter_MembersInjector {
  public static void injectApplication(WifiSetPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(
      WifiSetPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
