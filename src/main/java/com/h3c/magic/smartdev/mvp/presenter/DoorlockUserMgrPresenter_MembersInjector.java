/*
 * Fills a presenter's package-visible errorHandler field after construction; the factory calls
 * this right after building the instance.
 */
package com.h3c.magic.smartdev.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DoorlockUserMgrPresenter_MembersInjector {
  public static void injectErrorHandler(DoorlockUserMgrPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
