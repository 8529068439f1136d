/*
 * Static setters that store the wait dialog and the confirmation dialog on an activity, filling
 * its dialog fields during member injection.
 */
package com.h3c.magic.app.mvp.ui.activity;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;

public final class SmartDevManagerActivity_MembersInjector {
  public static void injectWaitDialog(SmartDevManagerActivity instance, WaitDialog waitDialog) {
    instance.waitDialog = waitDialog;
  }

  public static void injectYesOrNoDialog(SmartDevManagerActivity instance, YesOrNoDialog2 yesOrNoDialog) {
    instance.yesOrNoDialog = yesOrNoDialog;
  }
}
