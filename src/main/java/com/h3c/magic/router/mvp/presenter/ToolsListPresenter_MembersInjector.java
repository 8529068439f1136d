/*
 * Writes the error handler and the three business objects straight into a ToolsListPresenter's
 * fields, so those fields cannot be private. Each setter touches one field only, so their call
 * order does not matter. The factory calls all four right after construction.
 */
package com.h3c.magic.router.mvp.presenter;

import com.h3c.magic.router.mvp.model.business.BlackWhiteListBL;
import com.h3c.magic.router.mvp.model.business.OptimizationBL;
import com.h3c.magic.router.mvp.model.business.RouterUpdateBL;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ToolsListPresenter_MembersInjector {
  public static void injectErrorHandler(
      ToolsListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectBlackWhiteListBL(
      ToolsListPresenter instance, BlackWhiteListBL blackWhiteListBL) {
    instance.blackWhiteListBL = blackWhiteListBL;
  }

  public static void injectOptimizationBL(
      ToolsListPresenter instance, OptimizationBL optimizationBL) {
    instance.optimizationBL = optimizationBL;
  }

  public static void injectRouterUpdateBL(
      ToolsListPresenter instance, RouterUpdateBL routerUpdateBL) {
    instance.routerUpdateBL = routerUpdateBL;
  }
}
