/*
 * Writes the handler into the presenter's package-visible errorHandler field, so this class must
 * stay in the same package.
 */
package com.h3c.magic.smartdev.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DoorlockCreatePwdPresenter_MembersInjector {
  public static void injectErrorHandler(DoorlockCreatePwdPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
