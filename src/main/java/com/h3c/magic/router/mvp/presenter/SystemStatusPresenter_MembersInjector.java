/*
 * Assigns the Application and RxErrorHandler directly to a SystemStatusPresenter's fields, so
 * those fields cannot be private. The factory calls both right after construction.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SystemStatusPresenter_MembersInjector {
  public static void injectApplication(
      SystemStatusPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(
      SystemStatusPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
