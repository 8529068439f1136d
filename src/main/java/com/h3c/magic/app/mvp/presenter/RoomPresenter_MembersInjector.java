/*
 * Assigns the RxErrorHandler to RoomPresenter's package-private errorHandler field after the
 * presenter is built.
 */
package com.h3c.magic.app.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RoomPresenter_MembersInjector {
  public static void injectErrorHandler(RoomPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
