/*
 * Dagger factory for WifiAdvanceSetModel. get() first constructs the model from a repository
 * manager and a String from stringProvider, which the model's constructor treats as the deviceId.
 * It then sets routerWifiAdvanceBL and repeaterStatusBL through
 * WifiAdvanceSetModel_MembersInjector. Every get() returns a new model, and because the
 * constructor parses device info and capabilities, each call repeats those lookups.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.RepeaterStatusBL;
import com.h3c.magic.router.mvp.model.business.RouterWifiAdvanceBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiAdvanceSetModel_Factory implements Factory<WifiAdvanceSetModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<String> stringProvider;

    private final Provider<RouterWifiAdvanceBL> routerWifiAdvanceBLProvider;

    private final Provider<RepeaterStatusBL> repeaterStatusBLProvider;

    public WifiAdvanceSetModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<String> stringProvider, Provider<RouterWifiAdvanceBL> routerWifiAdvanceBLProvider, Provider<RepeaterStatusBL> repeaterStatusBLProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.stringProvider = stringProvider;
        this.routerWifiAdvanceBLProvider = routerWifiAdvanceBLProvider;
        this.repeaterStatusBLProvider = repeaterStatusBLProvider;
    }

    @Override
    public WifiAdvanceSetModel get() {
        // The constructor runs the ARouter injection and the device lookups here, before either
        // business-logic field is set.
        WifiAdvanceSetModel instance = new WifiAdvanceSetModel(repositoryManagerProvider.get(), stringProvider.get());
        WifiAdvanceSetModel_MembersInjector.injectRouterWifiAdvanceBL(instance, routerWifiAdvanceBLProvider.get());
        // Both fields must be set before any Observable from the model is subscribed, since the
        // lambdas call them.
        WifiAdvanceSetModel_MembersInjector.injectRepeaterStatusBL(instance, repeaterStatusBLProvider.get());
        return instance;
    }

    public static WifiAdvanceSetModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<String> stringProvider, Provider<RouterWifiAdvanceBL> routerWifiAdvanceBLProvider, Provider<RepeaterStatusBL> repeaterStatusBLProvider) {
        return new WifiAdvanceSetModel_Factory(repositoryManagerProvider, stringProvider, routerWifiAdvanceBLProvider, repeaterStatusBLProvider);
    }

}
