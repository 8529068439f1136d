/*
 * Writes the package-private errorHandler field of an existing AuthcodePresenter; the factory
 * calls it right after construction.
 */
package com.h3c.magic.login.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AuthcodePresenter_MembersInjector {
  public static void injectErrorHandler(
      AuthcodePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
