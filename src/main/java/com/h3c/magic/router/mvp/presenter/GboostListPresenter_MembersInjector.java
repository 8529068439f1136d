/*
 * Static setters that write the presenter's package-private errorHandler, application and gboostBL
 * fields; GboostListPresenter_Factory.get calls them right after construction.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.router.mvp.model.business.GboostBL;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GboostListPresenter_MembersInjector {

  public static void injectErrorHandler(GboostListPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(GboostListPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectGboostBL(GboostListPresenter instance, GboostBL gboostBL) {
    instance.gboostBL = gboostBL;
  }
}
