/*
 * Sets MessageActivity.waitDialog by a direct field write, so that field must stay non-private and
 * in this package.
 */
package com.h3c.magic.message.mvp.ui.activity;

import com.h3c.magic.commonres.dialog.WaitDialog;

public final class MessageActivity_MembersInjector {

  public static void injectWaitDialog(MessageActivity instance, WaitDialog waitDialog) {
    instance.waitDialog = waitDialog;
  }
}
