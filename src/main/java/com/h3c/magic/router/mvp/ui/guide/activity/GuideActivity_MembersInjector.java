/*
 * Assigns the two wait dialogs to GuideActivity's package-visible fields, one static setter per
 * field. Those fields must stay non-private for this to compile.
 */
package com.h3c.magic.router.mvp.ui.guide.activity;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.WaitLongDialog;

public final class GuideActivity_MembersInjector {
  public static void injectWaitDialog(GuideActivity instance, WaitDialog waitDialog) {
    instance.waitDialog = waitDialog;
  }

  public static void injectWaitLongDialog(GuideActivity instance, WaitLongDialog waitLongDialog) {
    instance.waitLongDialog = waitLongDialog;
  }
}
