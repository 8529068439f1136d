/*
 * Sets three fields directly on an already-built GboostPresenter, so those fields must be visible
 * to this package. GboostPresenter_Factory calls each of these right after the constructor.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.router.mvp.model.business.GboostBL;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GboostPresenter_MembersInjector {
  public static void injectErrorHandler(GboostPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(GboostPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectGboostBL(GboostPresenter instance, GboostBL gboostBL) {
    instance.gboostBL = gboostBL;
  }
}
