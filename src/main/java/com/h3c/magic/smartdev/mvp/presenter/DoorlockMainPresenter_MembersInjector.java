/*
 * Sets the presenter's error handler field directly, letting the dependency injector fill it after
 * construction.
 */
package com.h3c.magic.smartdev.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DoorlockMainPresenter_MembersInjector {

    public static void injectErrorHandler(DoorlockMainPresenter instance,
                                          RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
