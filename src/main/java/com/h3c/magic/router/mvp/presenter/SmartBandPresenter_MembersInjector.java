/*
 * Assigns SmartBandPresenter's package-private errorHandler field directly after the presenter is
 * constructed.
 */
package com.h3c.magic.router.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SmartBandPresenter_MembersInjector {
  public static void injectErrorHandler(SmartBandPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
