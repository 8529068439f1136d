/*
 * Dagger factory for the add/edit user presenter. The model and view providers feed the
 * constructor, and the error handler provider feeds field injection right after it.
 */
package com.h3c.magic.smartdev.mvp.presenter;

import com.h3c.magic.smartdev.mvp.contract.DoorlockUserAddEditContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DoorlockUserAddEditPresenter_Factory implements Factory<DoorlockUserAddEditPresenter> {
    private final Provider<DoorlockUserAddEditContract.Model> modelProvider;

    private final Provider<DoorlockUserAddEditContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public DoorlockUserAddEditPresenter_Factory(Provider<DoorlockUserAddEditContract.Model> modelProvider, Provider<DoorlockUserAddEditContract.View> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * Each call builds a new presenter and asks each provider once. The handler is set only after
     * construction, so it is in place before the caller can use the instance.
     */
    @Override
    public DoorlockUserAddEditPresenter get() {
        DoorlockUserAddEditPresenter instance = new DoorlockUserAddEditPresenter(
                modelProvider.get(), rootViewProvider.get());
        DoorlockUserAddEditPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    /**
     * Static creation method that only wraps the constructor; the providers are kept for every
     * later get call.
     */
    public static DoorlockUserAddEditPresenter_Factory create(
            Provider<DoorlockUserAddEditContract.Model> modelProvider,
            Provider<DoorlockUserAddEditContract.View> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new DoorlockUserAddEditPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
    }
}
