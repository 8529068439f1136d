/*
 * Builds TimingInternetModel instances for Dagger. get asks each Provider for a value and calls
 * the constructor with the repository manager and device id. It then injects the TimingInternetBL
 * through the members injector. Each get call makes a new model.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.TimingInternetBL;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimingInternetModel_Factory
        implements
        Factory<TimingInternetModel>
{
    private final Provider<IRepositoryManager>
            repositoryManagerProvider;
    private final Provider<String>
            deviceIdProvider;
    private final Provider<TimingInternetBL>
            timingInternetBLProvider;

    public TimingInternetModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                                       Provider<String> deviceIdProvider,
                                       Provider<TimingInternetBL> timingInternetBLProvider)
    {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.timingInternetBLProvider = timingInternetBLProvider;
    }

    @Override
    public TimingInternetModel get()
    {
        TimingInternetModel instance = new TimingInternetModel(
                repositoryManagerProvider.get(), deviceIdProvider.get());
        // This runs after the constructor, so timingInternetBL is null while the constructor
        // executes. The model touches it only inside subscribe.
        TimingInternetModel_MembersInjector.injectTimingInternetBL(instance, timingInternetBLProvider.get());
        return instance;
    }

    /**
     * This static entry point only wraps the three providers; none of them is called until get.
     */
    public static TimingInternetModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<String> deviceIdProvider,
            Provider<TimingInternetBL> timingInternetBLProvider)
    {
        return new TimingInternetModel_Factory(
                repositoryManagerProvider, deviceIdProvider, timingInternetBLProvider);
    }

}
