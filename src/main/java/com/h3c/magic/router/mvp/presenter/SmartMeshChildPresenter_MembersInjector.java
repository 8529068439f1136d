/*
 * Writes the presenter's package-private application and errorHandler fields directly;
 * SmartMeshChildPresenter_Factory calls both right after construction.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SmartMeshChildPresenter_MembersInjector {
  public static void injectErrorHandler(
      SmartMeshChildPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SmartMeshChildPresenter instance, Application application) {
    instance.application = application;
  }
}
