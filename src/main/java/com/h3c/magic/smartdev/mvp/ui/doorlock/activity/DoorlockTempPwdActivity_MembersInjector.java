/*
 * Sets the activity's confirmation dialog field to the given instance; it does nothing else.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import com.h3c.magic.commonres.dialog.YesOrNoDialog2;

public final class DoorlockTempPwdActivity_MembersInjector {

  public static void injectDialog(DoorlockTempPwdActivity instance,
      YesOrNoDialog2 dialog) {
    instance.yesOrNoDialog = dialog;}
}
