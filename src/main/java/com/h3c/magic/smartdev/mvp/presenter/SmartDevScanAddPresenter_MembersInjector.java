/*
 * Writes the error handler into the presenter's package-private field; it must run after the
 * presenter is constructed.
 */
package com.h3c.magic.smartdev.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SmartDevScanAddPresenter_MembersInjector {
  public static void injectErrorHandler(
      SmartDevScanAddPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
