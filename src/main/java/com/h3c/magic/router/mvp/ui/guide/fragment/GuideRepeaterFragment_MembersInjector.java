/*
 * Sets the fragment's package-private editorDialog field by direct assignment.
 */
package com.h3c.magic.router.mvp.ui.guide.fragment;

import com.h3c.magic.commonres.dialog.TwoTitleEditorDialog;

public final class GuideRepeaterFragment_MembersInjector{
  public static void injectEditorDialog(GuideRepeaterFragment instance, TwoTitleEditorDialog editorDialog) {
    instance.editorDialog = editorDialog;
  }
}
