/*
 * Dagger factory that builds a ToolsOrderModel on demand. Each get() takes a repository manager
 * and a String from their providers to construct the model. It then sets the model's toolsOrderBL
 * field through ToolsOrderModel_MembersInjector before returning it. The factory holds the
 * providers rather than their values, so every get() asks each provider again and returns a new
 * instance.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.ToolsOrderBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolsOrderModel_Factory implements Factory<ToolsOrderModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<String> stringProvider;

    private final Provider<ToolsOrderBL> toolsOrderBLProvider;

    public ToolsOrderModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<String> stringProvider, Provider<ToolsOrderBL> toolsOrderBLProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.stringProvider = stringProvider;
        this.toolsOrderBLProvider = toolsOrderBLProvider;
    }

    @Override
    public ToolsOrderModel get() {
        ToolsOrderModel instance = new ToolsOrderModel(repositoryManagerProvider.get(), stringProvider.get());
        // This runs only after the constructor returns, so the constructor itself still sees
        // toolsOrderBL as null.
        ToolsOrderModel_MembersInjector.injectToolsOrderBL(instance, toolsOrderBLProvider.get());
        return instance;
    }

    public static ToolsOrderModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<String> stringProvider, Provider<ToolsOrderBL> toolsOrderBLProvider) {
        return new ToolsOrderModel_Factory(repositoryManagerProvider, stringProvider, toolsOrderBLProvider);
    }

}
