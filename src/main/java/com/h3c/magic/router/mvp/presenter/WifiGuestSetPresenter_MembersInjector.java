/*
 * Writes the application and error handler into a WifiGuestSetPresenter's package-private fields,
 * which works only because this class shares its package.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WifiGuestSetPresenter_MembersInjector {
  public static void injectApplication(WifiGuestSetPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(WifiGuestSetPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
