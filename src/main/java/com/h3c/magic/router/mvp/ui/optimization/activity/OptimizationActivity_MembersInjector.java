/*
 * Writes the Dagger-provided error handler, business object and dialog straight into
 * OptimizationActivity's fields, one static method per field, so those fields cannot be private.
 */
package com.h3c.magic.router.mvp.ui.optimization.activity;

import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.mvp.model.business.OptimizationBL;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OptimizationActivity_MembersInjector {

  public static void injectErrorHandler(OptimizationActivity instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectOptimizationBL(OptimizationActivity instance, OptimizationBL optimizationBL) {
    instance.optimizationBL = optimizationBL;
  }

  public static void injectDialog(OptimizationActivity instance, YesOrNoDialog2 dialog) {
    instance.dialog = dialog;
  }
}
