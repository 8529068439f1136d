/*
 * Assigns a YesOrNoDialog straight to a NetSetBridgeFragment's dialog field, so the fragment gets
 * it from outside.
 */
package com.h3c.magic.router.mvp.ui.netset.fragment;

import com.h3c.magic.commonres.dialog.YesOrNoDialog;

public final class NetSetBridgeFragment_MembersInjector {


    public static void injectDialog(NetSetBridgeFragment instance,
            YesOrNoDialog dialog) {
        instance.dialog = dialog;
    }
}
