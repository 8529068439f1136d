/*
 * Sets the two package-private fields of AccessDeviceInfoTypeBrandPresenter that its constructor
 * leaves unset: the error handler and the Application.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccessDeviceInfoTypeBrandPresenter_MembersInjector {
  /**
   * Writes the handler that each subscriber in the presenter is built with.
   */
  public static void injectErrorHandler(
      AccessDeviceInfoTypeBrandPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * Writes the Application used to look up the "set failed" string.
   */
  public static void injectApplication(
      AccessDeviceInfoTypeBrandPresenter instance, Application application) {
    instance.application = application;
  }
}
