/*
 * Assigns the presenter's package-private Application and RxErrorHandler fields; the factory calls
 * both right after constructing the presenter.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SmartMeshSignalPresenter_MembersInjector {
  public static void injectApplication(SmartMeshSignalPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectRxErrorHandler(SmartMeshSignalPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
