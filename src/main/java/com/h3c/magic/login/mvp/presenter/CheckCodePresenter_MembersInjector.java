/*
 * Three setters that each write one package-private field of an existing CheckCodePresenter,
 * independently of the others. A field stays null until its own setter runs, and errorHandler must
 * be set before any request, because every ErrorHandleSubscriber is built from it.
 */
package com.h3c.magic.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckCodePresenter_MembersInjector {
  public static void injectErrorHandler(
      CheckCodePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(CheckCodePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(CheckCodePresenter instance, Application application) {
    instance.application = application;
  }
}
