/*
 * Static setters that assign the activity's injected dialog fields directly. They write
 * package-private fields, so those fields cannot be made private without breaking these setters.
 */
package com.h3c.magic.router.mvp.ui.smartband.activity;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.ui.smartband.view.BandSelectDialog;

/**
 * <p>Description:智能带宽</p>
 */
public final class SmartBandActivity_MembersInjector
{
    public static void injectLoadingDialog(SmartBandActivity instance, WaitDialog loadingDialog)
    {
        instance.loadingDialog = loadingDialog;
    }

    public static void injectBandSelectDialog(SmartBandActivity instance, BandSelectDialog loadingDialog)
    {
        instance.bandSelectDialog = loadingDialog;
    }
}
