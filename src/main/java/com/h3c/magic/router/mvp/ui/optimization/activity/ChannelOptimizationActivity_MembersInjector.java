/*
 * Sets each dependency straight into the activity's package-visible fields, one static method per
 * field: the business object, the error handler and the confirmation dialog. No checks are made,
 * so whatever is passed is stored as is.
 */
package com.h3c.magic.router.mvp.ui.optimization.activity;

import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.mvp.model.business.OptimizationBL;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChannelOptimizationActivity_MembersInjector {
    public static void injectOptimizationBL(ChannelOptimizationActivity instance, OptimizationBL
            optimizationBL) {
        instance.optimizationBL = optimizationBL;
    }

    public static void injectErrorHandler(ChannelOptimizationActivity instance, RxErrorHandler
            rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectDialog(ChannelOptimizationActivity instance,
                                    YesOrNoDialog2 yesOrNoDialog2) {
        instance.dialog = yesOrNoDialog2;
    }
}
