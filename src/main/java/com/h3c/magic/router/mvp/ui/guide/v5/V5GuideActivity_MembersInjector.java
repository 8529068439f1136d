/*
 * Static setters that store a given WaitDialog or WaitLongDialog into a V5GuideActivity's fields.
 * Each method sets one dialog and does not check the value.
 */
package com.h3c.magic.router.mvp.ui.guide.v5;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.WaitLongDialog;

public final class V5GuideActivity_MembersInjector {
  public static void injectWaitDialog(V5GuideActivity instance, WaitDialog waitDialog) {
    instance.waitDialog = waitDialog;
  }

  public static void injectWaitLongDialog(V5GuideActivity instance, WaitLongDialog waitLongDialog) {
    instance.waitLongDialog = waitLongDialog;
  }
}
