/*
 * Sets the three package-private presenter fields that Dagger fills after construction. Each
 * method assigns its argument to one field, so a null argument leaves that field null.
 */
package com.h3c.magic.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LocalDeviceDiscoverPresenter_MembersInjector {
  public static void injectApplication(LocalDeviceDiscoverPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectAppManager(LocalDeviceDiscoverPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectErrorHandler(LocalDeviceDiscoverPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }
}
