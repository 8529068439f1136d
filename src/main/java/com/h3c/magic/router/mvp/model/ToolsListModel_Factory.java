/*
 * Builds ToolsListModel instances for Dagger. get calls the constructor with the repository
 * manager and device id from their providers, then sets repeaterStatusBL through
 * ToolsListModel_MembersInjector. Each get builds a new model and reads every provider again.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.RepeaterStatusBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolsListModel_Factory
        implements Factory<ToolsListModel>
{
    private final Provider<IRepositoryManager>
            repositoryManagerProvider;
    private final Provider<String> deviceIdProvider;
    private final Provider<RepeaterStatusBL>
            repeaterStatusBLProvider;

    public ToolsListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                                  Provider<String> deviceIdProvider,
                                  Provider<RepeaterStatusBL> repeaterStatusBLProvider)
    {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.repeaterStatusBLProvider = repeaterStatusBLProvider;
    }

    @Override
    public ToolsListModel get()
    {
        ToolsListModel instance = new ToolsListModel(
                repositoryManagerProvider.get(), deviceIdProvider.get());
        // This runs after the constructor, so repeaterStatusBL is null during construction. The
        // model reads it only inside subscribe, which comes later.
        ToolsListModel_MembersInjector.injectRepeaterStatusBL(instance, repeaterStatusBLProvider.get());
        return instance;
    }

    /**
     * This only stores the three providers; nothing is built until get is called.
     */
    public static ToolsListModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<String> deviceIdProvider,
            Provider<RepeaterStatusBL> repeaterStatusBLProvider)
    {
        return new ToolsListModel_Factory(
                repositoryManagerProvider, deviceIdProvider, repeaterStatusBLProvider);
    }

}
