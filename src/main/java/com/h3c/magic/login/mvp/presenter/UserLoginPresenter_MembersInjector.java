/*
 * Static setters that write the presenter's three package-private injected fields directly;
 * UserLoginPresenter_Factory calls them right after construction.
 */
package com.h3c.magic.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserLoginPresenter_MembersInjector {
  public static void injectRxErrorHandler(UserLoginPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // Each setter only assigns, so a null argument is stored as null.
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectAppManager(UserLoginPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(UserLoginPresenter instance, Application application) {
    instance.application = application;
  }
}
