/*
 * Static setters that Dagger's component calls to place LANSetActivity's @Inject dependencies, the
 * dialog, routerPortBL and errorHandler, straight into its package-visible fields. Each one is a
 * plain assignment.
 */
package com.h3c.magic.router.mvp.ui.system.activity;

import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.mvp.model.business.RouterPortBL;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LANSetActivity_MembersInjector {
  public static void injectDialog(LANSetActivity instance, YesOrNoDialog2 dialog) {
    instance.dialog = dialog;
  }

  public static void injectRouterPortBL(LANSetActivity instance, RouterPortBL routerPortBL) {
    instance.routerPortBL = routerPortBL;
  }

  public static void injectErrorHandler(LANSetActivity instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
