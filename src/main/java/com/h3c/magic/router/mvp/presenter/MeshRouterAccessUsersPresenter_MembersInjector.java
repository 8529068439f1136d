/*
 * Sets the presenter's package-private errorHandler and application fields after construction; the
 * factory calls both before returning the instance.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MeshRouterAccessUsersPresenter_MembersInjector {
  public static void injectErrorHandler(MeshRouterAccessUsersPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MeshRouterAccessUsersPresenter instance,
      Application application) {
    instance.application = application;
  }
}
