/*
 * Writes the error handler, app manager and application directly into RoomManagePresenter's
 * package-visible fields; RoomManagePresenter_Factory.get() calls all three right after
 * construction.
 */
package com.h3c.magic.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RoomManagePresenter_MembersInjector {
  public static void injectRxErrorHandler(RoomManagePresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectAppManager(RoomManagePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(RoomManagePresenter instance, Application application) {
    instance.application = application;
  }
}
