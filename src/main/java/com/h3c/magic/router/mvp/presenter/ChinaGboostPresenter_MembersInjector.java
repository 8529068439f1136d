/*
 * Static setters that write the error handler, application and app manager into the presenter's
 * package-private fields; ChinaGboostPresenter_Factory calls all three right after it constructs a
 * presenter.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChinaGboostPresenter_MembersInjector {

  public static void injectErrorHandler(ChinaGboostPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ChinaGboostPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectAppManager(ChinaGboostPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
