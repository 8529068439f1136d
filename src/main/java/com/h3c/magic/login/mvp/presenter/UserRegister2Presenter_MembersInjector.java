/*
 * Assigns the error handler to the presenter's package-private field after construction.
 */
package com.h3c.magic.login.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserRegister2Presenter_MembersInjector {
  public static void injectErrorHandler(UserRegister2Presenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }
}
