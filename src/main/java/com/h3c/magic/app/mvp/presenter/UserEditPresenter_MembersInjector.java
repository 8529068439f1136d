/*
 * Sets the three fields of UserEditPresenter that its constructor leaves unset: errorHandler,
 * appManager and application. Each method writes one field and can be called in any order.
 */
package com.h3c.magic.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserEditPresenter_MembersInjector {
  public static void injectErrorHandler(UserEditPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(UserEditPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(UserEditPresenter instance, Application application) {
    instance.application = application;
  }
}
