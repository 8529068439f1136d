/*
 * Static setters that assign a supplied RouterPortBL and RxErrorHandler straight into the
 * activity's injected fields, with no checks.
 */
package com.h3c.magic.router.mvp.ui.system.activity;

import com.h3c.magic.router.mvp.model.business.RouterPortBL;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceMaintainActivity_MembersInjector {
  public static void injectPortBL(DeviceMaintainActivity instance, RouterPortBL portBL) {
    instance.portBL = portBL;
  }

  public static void injectErrorHandler(DeviceMaintainActivity instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
