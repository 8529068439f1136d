/*
 * Sets the injected confirmation dialog on an activity by assigning the given instance straight to
 * its yesOrNoDialog field.
 */
package com.h3c.magic.router.mvp.ui.ledset.activity;

import com.h3c.magic.commonres.dialog.YesOrNoDialog2;

public final class LedSetActivity_MembersInjector {
    public static void injectYesOrNoDialog(LedSetActivity instance, YesOrNoDialog2 yesOrNoDialog) {
        instance.yesOrNoDialog = yesOrNoDialog;
    }
}
