/*
 * Static setters for SmartDevPwdErrPresenter's package-visible errorHandler, appManager and
 * application fields, called by SmartDevPwdErrPresenter_Factory right after the presenter is
 * constructed.
 */
package com.h3c.magic.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SmartDevPwdErrPresenter_MembersInjector {
  public static void injectErrorHandler(SmartDevPwdErrPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(SmartDevPwdErrPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(SmartDevPwdErrPresenter instance,
      Application application) {
    instance.application = application;
  }
}
