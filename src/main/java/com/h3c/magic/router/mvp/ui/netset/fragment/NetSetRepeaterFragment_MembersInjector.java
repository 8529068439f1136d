/*
 * Static setters that place the two dialog instances into NetSetRepeaterFragment's package-visible
 * fields. Both must run before initView, which configures confirmDialog, and before any row click,
 * which uses editorDialog.
 */
package com.h3c.magic.router.mvp.ui.netset.fragment;

import com.h3c.magic.commonres.dialog.TwoTitleEditorDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;

public final class NetSetRepeaterFragment_MembersInjector {
  public static void injectEditorDialog(NetSetRepeaterFragment instance,
      TwoTitleEditorDialog editorDialog) {
    instance.editorDialog = editorDialog;
  }

  public static void injectConfirmDialog(NetSetRepeaterFragment instance,
      YesOrNoDialog2 confirmDialog) {
    instance.confirmDialog = confirmDialog;
  }
}
