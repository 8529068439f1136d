/*
 * Static setters that write FastDiscoveryPresenter's package-visible errorHandler and application
 * fields; FastDiscoveryPresenter_Factory calls both right after constructing the presenter.
 */
package com.h3c.magic.router.mvp.presenter.guide;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FastDiscoveryPresenter_MembersInjector {
  public static void injectErrorHandler(
      FastDiscoveryPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(FastDiscoveryPresenter instance, Application application) {
    instance.application = application;
  }
}
