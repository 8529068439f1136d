/*
 * Static setters that assign a DeviceListPresenter's application and errorHandler fields, used by
 * its factory right after the presenter is built.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceListPresenter_MembersInjector {
  public static void injectApplication(DeviceListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(DeviceListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
