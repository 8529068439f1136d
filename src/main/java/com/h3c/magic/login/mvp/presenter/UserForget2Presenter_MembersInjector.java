/*
 * Static setter that writes UserForget2Presenter's errorHandler field;
 * UserForget2Presenter_Factory calls it after construction.
 */
package com.h3c.magic.login.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserForget2Presenter_MembersInjector {
  public static void injectErrorHandler(UserForget2Presenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
