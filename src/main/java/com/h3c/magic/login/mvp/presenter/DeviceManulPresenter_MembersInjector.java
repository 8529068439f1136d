/*
 * Sets the presenter's errorHandler field; the factory calls it right after construction.
 */
package com.h3c.magic.login.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceManulPresenter_MembersInjector {
  public static void injectErrorHandler(DeviceManulPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
