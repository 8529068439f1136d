/*
 * Single static setter that assigns a DeviceLogPresenter's errorHandler; its factory calls it
 * after construction.
 */
package com.h3c.magic.router.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceLogPresenter_MembersInjector {
  public static void injectErrorHandler(DeviceLogPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
