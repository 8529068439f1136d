/*
 * Static setters that the Dagger factory calls after constructing NetSetPresenter. They write its
 * package-private rxErrorHandler and application fields directly.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NetSetPresenter_MembersInjector {
  public static void injectRxErrorHandler(NetSetPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectApplication(NetSetPresenter instance, Application application) {
    instance.application = application;
  }
}
