/*
 * Assigns the application, app manager and error handler straight into DeviceManagerPresenter's
 * fields, which must be visible from this package; the factory calls these right after
 * constructing the presenter.
 */
package com.h3c.magic.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceManagerPresenter_MembersInjector {
  public static void injectApplication(DeviceManagerPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectAppManager(DeviceManagerPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectRxErrorHandler(DeviceManagerPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }
}
