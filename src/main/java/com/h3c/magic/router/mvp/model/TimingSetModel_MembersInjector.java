/*
 * Sets the two package-private BL fields on a TimingSetModel that is already built. The factory
 * calls both right after the constructor, before it hands the model out.
 */
package com.h3c.magic.router.mvp.model;

import com.h3c.magic.router.mvp.model.business.SmartMeshBL;
import com.h3c.magic.router.mvp.model.business.TimingSetBL;

public final class TimingSetModel_MembersInjector
{
    public static void injectTimingSetBL(TimingSetModel instance, TimingSetBL timingSetBL)
    {
        instance.timingSetBL = timingSetBL;
    }

    public static void injectSmartMeshBL(TimingSetModel instance, SmartMeshBL smartMeshBL)
    {
        instance.smartMeshBL = smartMeshBL;
    }
}
