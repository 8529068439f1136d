/*
 * Stores the Dagger-provided timer dialog directly in the activity's package-visible timerDialog
 * field.
 */
package com.h3c.magic.router.mvp.ui.wifiset.activity;

import com.h3c.magic.router.mvp.ui.wifiset.view.WifiGusetTimerSelcetDialog;

public final class WifiGuestSetActivity_MembersInjector {

  public static void injectTimerDialog(
      WifiGuestSetActivity instance, WifiGusetTimerSelcetDialog timerDialog) {
    instance.timerDialog = timerDialog;
  }
}
