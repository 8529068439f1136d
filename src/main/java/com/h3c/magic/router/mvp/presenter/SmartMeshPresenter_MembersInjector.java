/*
 * Assigns the presenter's package-private application and errorHandler fields; the factory calls
 * both after construction.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SmartMeshPresenter_MembersInjector {
  public static void injectErrorHandler(SmartMeshPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SmartMeshPresenter instance, Application application) {
    instance.application = application;
  }
}
