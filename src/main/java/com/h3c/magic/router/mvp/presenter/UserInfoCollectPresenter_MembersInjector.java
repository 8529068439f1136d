/*
 * Writes the errorHandler field of an already constructed UserInfoCollectPresenter directly, which
 * needs that field to be visible inside this package.
 */
package com.h3c.magic.router.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserInfoCollectPresenter_MembersInjector {
  public static void injectErrorHandler(UserInfoCollectPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
