/*
 * Assigns the presenter's package-private errorHandler field directly; the factory calls it right
 * after construction.
 */
package com.h3c.magic.message.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceMessagePresenter_MembersInjector {
  public static void injectErrorHandler(DeviceMessagePresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
