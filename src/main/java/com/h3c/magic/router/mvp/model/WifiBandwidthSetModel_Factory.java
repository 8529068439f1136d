/*
 * Dagger factory for WifiBandwidthSetModel. Each get() builds a new model from a repository
 * manager and a String that the constructor uses as deviceId. It then injects routerWifiAdvanceBL
 * and wifiBandWidthBL through WifiBandwidthSetModel_MembersInjector. The factory stores the
 * providers rather than their values, so every get() asks each of them once more. The static
 * create() is an alternative to the constructor.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.RouterWifiAdvanceBL;
import com.h3c.magic.router.mvp.model.business.WifiBandWidthBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiBandwidthSetModel_Factory implements Factory<WifiBandwidthSetModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<String> stringProvider;

    private final Provider<RouterWifiAdvanceBL> routerWifiAdvanceBLProvider;

    private final Provider<WifiBandWidthBL> wifiBandWidthBLProvider;

    public WifiBandwidthSetModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<String> stringProvider, Provider<RouterWifiAdvanceBL> routerWifiAdvanceBLProvider, Provider<WifiBandWidthBL> wifiBandWidthBLProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.stringProvider = stringProvider;
        this.routerWifiAdvanceBLProvider = routerWifiAdvanceBLProvider;
        this.wifiBandWidthBLProvider = wifiBandWidthBLProvider;
    }

    @Override
    public WifiBandwidthSetModel get() {
        // Construction runs the ARouter injection and the device and capability lookups before any
        // business-logic field is set.
        WifiBandwidthSetModel instance = new WifiBandwidthSetModel(repositoryManagerProvider.get(), stringProvider.get());
        WifiBandwidthSetModel_MembersInjector.injectRouterWifiAdvanceBL(instance, routerWifiAdvanceBLProvider.get());
        // The order of the two injections does not matter, since neither setter reads the other
        // field.
        WifiBandwidthSetModel_MembersInjector.injectWifiBandWidthBL(instance, wifiBandWidthBLProvider.get());
        return instance;
    }

    public static WifiBandwidthSetModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<String> stringProvider, Provider<RouterWifiAdvanceBL> routerWifiAdvanceBLProvider, Provider<WifiBandWidthBL> wifiBandWidthBLProvider) {
        return new WifiBandwidthSetModel_Factory(repositoryManagerProvider, stringProvider, routerWifiAdvanceBLProvider, wifiBandWidthBLProvider);
    }

}
