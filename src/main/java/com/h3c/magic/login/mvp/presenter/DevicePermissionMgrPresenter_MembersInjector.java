/*
 * Assigns the error handler, app manager and application fields of an existing
 * DevicePermissionMgrPresenter, with one static method per field. Each method writes the field
 * directly, so the fields must be reachable from this package.
 */
package com.h3c.magic.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DevicePermissionMgrPresenter_MembersInjector {
  public static void injectErrorHandler(DevicePermissionMgrPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(DevicePermissionMgrPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(DevicePermissionMgrPresenter instance,
      Application application) {
    instance.application = application;
  }
}
