/*
 * Writes the error handler, app manager and application straight into the matching fields of a
 * LocalDeviceScanPresenter, which works only because those fields are visible within this package;
 * the factory calls all three right after construction.
 */
package com.h3c.magic.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LocalDeviceScanPresenter_MembersInjector {
  public static void injectRxErrorHandler(LocalDeviceScanPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectAppManager(LocalDeviceScanPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(LocalDeviceScanPresenter instance,
      Application application) {
    instance.application = application;
  }
}
