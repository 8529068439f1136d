/*
 * Writes the RxErrorHandler into FunSearchPresenter's package-private field; the factory calls it
 * right after construction.
 */
package com.h3c.magic.router.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FunSearchPresenter_MembersInjector {
  public static void injectErrorHandler(FunSearchPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
