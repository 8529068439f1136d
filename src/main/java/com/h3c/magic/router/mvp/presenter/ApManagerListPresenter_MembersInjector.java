/*
 * Assigns the package-private errorHandler field of an already constructed ApManagerListPresenter,
 * replacing any earlier value.
 */
package com.h3c.magic.router.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApManagerListPresenter_MembersInjector {
  public static void injectErrorHandler(ApManagerListPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
