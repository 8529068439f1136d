/*
 * Static setters, one per field, that store the four YesOrNoDialog2 instances into the activity's
 * package-visible fields. initData configures all four and the click handlers show them, so each
 * one must be set before initData runs.
 */
package com.h3c.magic.router.mvp.ui.wifiset.activity;

import com.h3c.magic.commonres.dialog.YesOrNoDialog2;

public final class WifiSetActivity_MembersInjector {
  public static void setHide24Dialog(WifiSetActivity instance,
      YesOrNoDialog2 hide24Dialog) {
    instance.hide24Dialog = hide24Dialog;
  }

  public static void setHide5Dialog(WifiSetActivity instance,
      YesOrNoDialog2 hide5Dialog) {
    instance.hide5Dialog = hide5Dialog;
  }

  public static void setHideDualDialog(WifiSetActivity instance,
      YesOrNoDialog2 hideDualDialog) {
    instance.hideDualDialog = hideDualDialog;
  }

  public static void setBreakTipDialog(WifiSetActivity instance,
      YesOrNoDialog2 breakTipDialog) {
    instance.breakTipDialog = breakTipDialog;
  }
}
