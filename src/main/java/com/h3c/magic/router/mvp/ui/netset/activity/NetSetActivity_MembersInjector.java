/*
 * Assigns the three injected dialogs to the activity's package-visible fields, with one static
 * method per field, so a component can fill an activity instance it did not create.
 */
package com.h3c.magic.router.mvp.ui.netset.activity;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.WaitLongDialog;
import com.h3c.magic.router.mvp.ui.netset.view.NetSketchMapDialog;

public final class NetSetActivity_MembersInjector {
  public static void injectWaitDialog(NetSetActivity instance,
      WaitDialog waitDialog) {
    instance.waitDialog = waitDialog;
  }

  public static void injectWaitLongDialog(NetSetActivity instance,
      WaitLongDialog waitLongDialog) {
    instance.waitLongDialog = waitLongDialog;
  }

  public static void injectNetSketchMapDialog(NetSetActivity instance,
      NetSketchMapDialog netSketchMapDialog) {
    instance.netSketchMapDialog = netSketchMapDialog;
  }
}
