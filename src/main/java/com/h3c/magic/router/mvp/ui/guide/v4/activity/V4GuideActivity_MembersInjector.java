/*
 * Static setters that place the two wait dialogs into V4GuideActivity's package-private fields,
 * reachable because they share the package.
 */
package com.h3c.magic.router.mvp.ui.guide.v4.activity;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.WaitLongDialog;

public final class V4GuideActivity_MembersInjector  {

  public static void injectWaitDialog(V4GuideActivity instance, WaitDialog waitDialog) {
    instance.waitDialog = waitDialog;
  }

  public static void injectWaitLongDialog(V4GuideActivity instance, WaitLongDialog waitLongDialog){
    instance.waitLongDialog = waitLongDialog;
  }
}
