/*
 * Writes the handler into the presenter's package-visible errorHandler field, so it must stay in
 * this package.
 */
package com.h3c.magic.smartdev.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DoorlockAddSucPresenter_MembersInjector {
  public static void injectErrorHandler(DoorlockAddSucPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
