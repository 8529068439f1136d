/*
 * Assigns the provided ShareDialog to the activity's shareDialog field, which initData and
 * showShare then configure and show.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import com.h3c.magic.smartdev.mvp.ui.doorlock.dialog.ShareDialog;

public final class DoorLockCreatPwdActivity_MembersInjector {
  public static void injectShareDialog(DoorLockCreatPwdActivity instance, ShareDialog shareDialog) {
    instance.shareDialog = shareDialog;
  }
}
