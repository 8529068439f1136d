/*
 * Sets the three dialog fields of DetectionListActivity from outside the class. Each method writes
 * one package-visible field, which is why those fields are not private.
 */
package com.h3c.magic.router.mvp.ui.detection.activity;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;

public final class DetectionListActivity_MembersInjector {

  public static void injectWaitDialog(DetectionListActivity instance, WaitDialog waitDialog) {
      instance.waitDialog = waitDialog;
  }

  public static void injectExitDialog(DetectionListActivity instance, YesOrNoDialog2 exitDialog) {
      instance.exitDialog = exitDialog;
  }

  public static void injectRestartDialog(DetectionListActivity instance, YesOrNoDialog2 restartDialog) {
      instance.restartDialog = restartDialog;
  }
}
