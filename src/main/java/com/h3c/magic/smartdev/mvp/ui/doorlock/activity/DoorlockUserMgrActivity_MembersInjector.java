/*
 * Stores a dialog provided by the injection component in the activity's yesOrNoDialog field.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import com.h3c.magic.commonres.dialog.YesOrNoDialog2;

public final class DoorlockUserMgrActivity_MembersInjector {
  public static void injectYesOrNoDialog(DoorlockUserMgrActivity instance,
      YesOrNoDialog2 yesOrNoDialog) {
    instance.yesOrNoDialog = yesOrNoDialog;
  }
}
