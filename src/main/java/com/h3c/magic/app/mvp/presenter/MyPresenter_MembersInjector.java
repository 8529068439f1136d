/*
 * Assigns the RxErrorHandler to MyPresenter's package-private errorHandler field after the
 * presenter is built.
 */
package com.h3c.magic.app.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyPresenter_MembersInjector {
  public static void injectErrorHandler(MyPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
