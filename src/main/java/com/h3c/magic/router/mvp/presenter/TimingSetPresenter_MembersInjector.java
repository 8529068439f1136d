/*
 * Writes the Application and RxErrorHandler into a TimingSetPresenter's application and
 * errorHandler fields. TimingSetPresenter_Factory calls both setters after construction.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TimingSetPresenter_MembersInjector {
  public static void injectApplication(
      TimingSetPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(
      TimingSetPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
