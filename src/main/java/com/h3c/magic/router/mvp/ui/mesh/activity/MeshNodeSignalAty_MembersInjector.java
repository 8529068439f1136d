/*
 * Assigns the Dagger-provided WaitDialog to MeshNodeSignalAty's package-visible waitDialog field.
 */
package com.h3c.magic.router.mvp.ui.mesh.activity;

import com.h3c.magic.commonres.dialog.WaitDialog;

public final class MeshNodeSignalAty_MembersInjector {
  public static void injectWaitDialog(MeshNodeSignalAty instance, WaitDialog waitDialog) {
    instance.waitDialog = waitDialog;
  }
}
