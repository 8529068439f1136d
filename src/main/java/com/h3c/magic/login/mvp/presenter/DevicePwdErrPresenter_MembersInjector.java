/*
 * Writes the error handler, app manager and application fields of a DevicePwdErrPresenter, one
 * static method per field. The fields are package-visible so these direct assignments compile.
 */
package com.h3c.magic.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DevicePwdErrPresenter_MembersInjector {
  public static void injectErrorHandler(DevicePwdErrPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(DevicePwdErrPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(DevicePwdErrPresenter instance, Application application) {
    instance.application = application;
  }
}
