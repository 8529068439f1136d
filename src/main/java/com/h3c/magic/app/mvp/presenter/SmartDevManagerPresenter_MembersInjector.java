/*
 * Sets the presenter's application and errorHandler fields after construction; the factory calls
 * both methods before returning the presenter.
 */
package com.h3c.magic.app.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SmartDevManagerPresenter_MembersInjector {
  public static void injectApplication(SmartDevManagerPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(SmartDevManagerPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
