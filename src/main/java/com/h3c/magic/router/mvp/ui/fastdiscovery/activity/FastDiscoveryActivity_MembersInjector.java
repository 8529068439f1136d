/*
 * Assigns each of the three injected dialogs directly to a FastDiscoveryActivity field, one static
 * method per field; there is no null check, so passing null clears the field.
 */
package com.h3c.magic.router.mvp.ui.fastdiscovery.activity;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;

public final class FastDiscoveryActivity_MembersInjector {
  public static void injectWaitDialog(
      FastDiscoveryActivity instance, WaitDialog waitDialog) {
    instance.waitDialog = waitDialog;
  }

  public static void injectUpdateDialog(
      FastDiscoveryActivity instance, YesOrNoDialog2 updateDialog) {
    instance.updateDialog = updateDialog;
  }

  public static void injectExitDialog(
      FastDiscoveryActivity instance, YesOrNoDialog2 exitDialog) {
    instance.exitDialog = exitDialog;
  }
}
