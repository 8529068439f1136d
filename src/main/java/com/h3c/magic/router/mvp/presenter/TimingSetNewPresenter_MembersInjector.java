/*
 * Stores the Application and RxErrorHandler in a TimingSetNewPresenter's application and
 * rxErrorHandler fields. The factory calls both setters right after construction.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TimingSetNewPresenter_MembersInjector {
  public static void injectApplication(
      TimingSetNewPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(
      TimingSetNewPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
