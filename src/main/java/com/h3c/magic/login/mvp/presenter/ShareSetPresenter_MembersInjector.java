/*
 * Static setters for the package-visible fields errorHandler, appManager and application of
 * ShareSetPresenter; ShareSetPresenter_Factory calls all three right after it constructs the
 * presenter.
 */
package com.h3c.magic.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShareSetPresenter_MembersInjector {
  public static void injectErrorHandler(ShareSetPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(ShareSetPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(ShareSetPresenter instance,
      Application application) {
    instance.application = application;
  }
}
