/*
 * Dagger factory that builds a new V5GuideModel on each get(). The repository manager and the
 * String come from their providers as constructor arguments. The guideBL field is set afterwards
 * through V5GuideModel_MembersInjector, so the model is complete only once get() returns.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.GuideBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class V5GuideModel_Factory implements Factory<V5GuideModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<String> stringProvider;

    private final Provider<GuideBL> guideBLProvider;

    public V5GuideModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<String> stringProvider, Provider<GuideBL> guideBLProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.stringProvider = stringProvider;
        this.guideBLProvider = guideBLProvider;
    }

    @Override
    public V5GuideModel get() {
        V5GuideModel instance = new V5GuideModel(repositoryManagerProvider.get(), stringProvider.get());
        // Because the field is set after construction, the V5GuideModel constructor cannot rely on
        // guideBL; it is still null there.
        V5GuideModel_MembersInjector.injectGuideBL(instance, guideBLProvider.get());
        return instance;
    }

    public static V5GuideModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<String> stringProvider, Provider<GuideBL> guideBLProvider) {
        return new V5GuideModel_Factory(repositoryManagerProvider, stringProvider, guideBLProvider);
    }

}
