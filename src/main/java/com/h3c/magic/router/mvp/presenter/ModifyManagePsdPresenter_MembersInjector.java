/*
 * Assigns the application and error handler fields of a presenter that is already constructed; the
 * factory calls both right after construction.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ModifyManagePsdPresenter_MembersInjector {

  public static void injectApplication(ModifyManagePsdPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(
      ModifyManagePsdPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
