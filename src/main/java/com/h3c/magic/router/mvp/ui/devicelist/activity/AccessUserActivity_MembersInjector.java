/*
 * Supplies the injected collaborators of AccessUserActivity by writing each argument straight into
 * the matching activity field: an image loader and three dialogs. Each setter writes a different
 * field, so they can run in any order, but all must run before the activity reads those fields.
 */
package com.h3c.magic.router.mvp.ui.devicelist.activity;

import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.jess.arms.http.imageloader.ImageLoader;

public final class AccessUserActivity_MembersInjector {
  public static void injectImageLoader(AccessUserActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectWaitDialog(AccessUserActivity instance, WaitDialog waitDialog) {
    instance.waitDialog = waitDialog;
  }

  public static void injectEditorDialog(AccessUserActivity instance, EditorDialog editorDialog) {
    instance.editorDialog = editorDialog;
  }

  public static void injectYesOrNoDialog(AccessUserActivity instance,
      YesOrNoDialog2 yesOrNoDialog) {
    instance.yesOrNoDialog = yesOrNoDialog;
  }
}
