/*
 * Builds TimingSetModel instances for Dagger from four providers. The repository manager and
 * device id go to the constructor. The TimingSetBL and SmartMeshBL values are set afterwards
 * through TimingSetModel_MembersInjector. Each get call builds a new model and asks every provider
 * again.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.SmartMeshBL;
import com.h3c.magic.router.mvp.model.business.TimingSetBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimingSetModel_Factory
        implements Factory<TimingSetModel>
{
    private final Provider<IRepositoryManager>
            repositoryManagerProvider;
    private final Provider<String> deviceIdProvider;
    private final Provider<TimingSetBL>
            timingSetBLProvider;
    private final Provider<SmartMeshBL>
            smartMeshBLProvider;

    public TimingSetModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                                  Provider<String> deviceIdProvider,
                                  Provider<TimingSetBL> timingSetBLProvider,
                                  Provider<SmartMeshBL> smartMeshBLProvider)
    {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.timingSetBLProvider = timingSetBLProvider;
        this.smartMeshBLProvider = smartMeshBLProvider;
    }

    @Override
    public TimingSetModel get()
    {
        // The constructor performs ARouter injection and parses the device info, so that work
        // repeats on every get.
        TimingSetModel instance = new TimingSetModel(
                repositoryManagerProvider.get(), deviceIdProvider.get());
        TimingSetModel_MembersInjector.injectTimingSetBL(instance, timingSetBLProvider.get());
        // Both setters finish before get returns the model. Their order does not matter, since
        // they set different fields.
        TimingSetModel_MembersInjector.injectSmartMeshBL(instance, smartMeshBLProvider.get());
        return instance;
    }

    public static TimingSetModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<String> deviceIdProvider,
            Provider<TimingSetBL> timingSetBLProvider,
            Provider<SmartMeshBL> smartMeshBLProvider)
    {
        // This only stores the four providers; none is called until get.
        return new TimingSetModel_Factory(
                repositoryManagerProvider, deviceIdProvider, timingSetBLProvider, smartMeshBLProvider);
    }

}
