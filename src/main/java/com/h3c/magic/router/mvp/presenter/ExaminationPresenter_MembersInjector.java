/*
 * Writes the RxErrorHandler into ExaminationPresenter's package-private field; the factory calls
 * it right after construction.
 */
package com.h3c.magic.router.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExaminationPresenter_MembersInjector {
  public static void injectErrorHandler(ExaminationPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
