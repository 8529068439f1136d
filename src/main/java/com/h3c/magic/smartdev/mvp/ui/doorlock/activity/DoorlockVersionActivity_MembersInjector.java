/*
 * Stores a dialog provided by the injection component in the activity's updateDialog field.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import com.h3c.magic.commonres.dialog.YesOrNoDialog2;

public final class DoorlockVersionActivity_MembersInjector {
  public static void injectUpdateDialog(DoorlockVersionActivity instance,
      YesOrNoDialog2 updateDialog) {
    instance.updateDialog = updateDialog;
  }
}
