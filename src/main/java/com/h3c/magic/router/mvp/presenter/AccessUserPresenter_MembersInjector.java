/*
 * Assigns the presenter's package-private application and rxErrorHandler fields directly; the
 * factory calls both helpers right after it constructs a presenter.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccessUserPresenter_MembersInjector {
  public static void injectApplication(AccessUserPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(AccessUserPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
