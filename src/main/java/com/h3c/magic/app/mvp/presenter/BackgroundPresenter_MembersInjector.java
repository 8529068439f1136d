/*
 * Static setters that fill BackgroundPresenter's package-private errorHandler, appManager and
 * application after construction. The first and last must be set before loadBackgrounds or
 * saveBackground runs, because those methods read errorHandler and application.
 */
package com.h3c.magic.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BackgroundPresenter_MembersInjector {

    public static void injectErrorHandler(BackgroundPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectAppManager(BackgroundPresenter instance, AppManager mAppManager) {
        instance.appManager = mAppManager;
    }

    public static void injectApplication(BackgroundPresenter instance, Application application) {
        instance.application = application;
    }
}
