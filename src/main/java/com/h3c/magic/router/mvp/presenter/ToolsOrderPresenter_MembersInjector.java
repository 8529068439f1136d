/*
 * Writes the RxErrorHandler and Application into a ToolsOrderPresenter's fields, so those fields
 * cannot be private. The factory calls both setters right after construction.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ToolsOrderPresenter_MembersInjector {
  public static void injectErrorHandler(
      ToolsOrderPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      ToolsOrderPresenter instance, Application application) {
    instance.application = application;
  }
}
