/*
 * Writes the package-private errorHandler field of an existing BindUserPresenter; the factory's
 * get() relies on it.
 */
package com.h3c.magic.login.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BindUserPresenter_MembersInjector {
  public static void injectErrorHandler(BindUserPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
