/*
 * Sets the presenter's package-visible errorHandler field; the factory calls this right after
 * constructing the presenter.
 */
package com.h3c.magic.smartdev.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SmartDevKeyAddPresenter_MembersInjector {
  public static void injectErrorHandler(SmartDevKeyAddPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
