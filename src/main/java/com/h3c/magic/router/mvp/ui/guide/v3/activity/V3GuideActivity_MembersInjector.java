/*
 * Assigns the Dagger-provided WaitDialog and WaitLongDialog to a V3GuideActivity's package-visible
 * fields, overwriting each field without checks.
 */
package com.h3c.magic.router.mvp.ui.guide.v3.activity;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.WaitLongDialog;

public final class V3GuideActivity_MembersInjector {

  public static void injectWaitDialog(V3GuideActivity instance, WaitDialog waitDialog) {
    instance.waitDialog = waitDialog;
  }

  public static void injectWaitLongDialog(V3GuideActivity instance, WaitLongDialog waitLongDialog) {
    instance.waitLongDialog = waitLongDialog;
  }
}
