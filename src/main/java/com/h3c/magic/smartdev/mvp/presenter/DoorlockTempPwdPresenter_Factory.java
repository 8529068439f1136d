/*
 * Dagger factory that builds a temporary-password presenter from three providers: the model and
 * view go to the constructor, and the error handler is injected into the field afterwards.
 */
package com.h3c.magic.smartdev.mvp.presenter;

import com.h3c.magic.smartdev.mvp.contract.DoorlockTempPwdContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DoorlockTempPwdPresenter_Factory implements Factory<DoorlockTempPwdPresenter> {
    private final Provider<DoorlockTempPwdContract.Model> modelProvider;

    private final Provider<DoorlockTempPwdContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public DoorlockTempPwdPresenter_Factory(Provider<DoorlockTempPwdContract.Model> modelProvider, Provider<DoorlockTempPwdContract.View> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * Each call asks every provider once and returns a new presenter. The handler is injected only
     * after the constructor returns, because it is a field rather than a constructor argument.
     */
    @Override
    public DoorlockTempPwdPresenter get() {
        DoorlockTempPwdPresenter instance = new DoorlockTempPwdPresenter(
                modelProvider.get(), rootViewProvider.get());
        DoorlockTempPwdPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    /**
     * Static entry point that does the same as the constructor; the providers are kept for later
     * get calls.
     */
    public static DoorlockTempPwdPresenter_Factory create(
            Provider<DoorlockTempPwdContract.Model> modelProvider,
            Provider<DoorlockTempPwdContract.View> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new DoorlockTempPwdPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
    }
}
