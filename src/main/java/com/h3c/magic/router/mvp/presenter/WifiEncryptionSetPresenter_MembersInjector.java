/*
 * Writes the application and error handler into a WifiEncryptionSetPresenter's package-private
 * fields, which works only because this class shares the presenter's package.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WifiEncryptionSetPresenter_MembersInjector {
  public static void injectApplication(WifiEncryptionSetPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(WifiEncryptionSetPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
