/*
 * Sets the package-private timingInternetBL field of a TimingInternetModel that is already built.
 * The factory calls it right after construction.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.TimingInternetBL;

public final class TimingInternetModel_MembersInjector
{
    public static void injectTimingInternetBL(TimingInternetModel instance,
                                              TimingInternetBL timingInternetBL)
    {
        instance.timingInternetBL = timingInternetBL;
    }
}
