/*
 * Sets the presenter's package-private errorHandler field directly;
 * SmartDevDetailPresenter_Factory calls this right after constructing the presenter.
 */
package com.h3c.magic.smartdev.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SmartDevDetailPresenter_MembersInjector {

  public static void injectErrorHandler(SmartDevDetailPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
