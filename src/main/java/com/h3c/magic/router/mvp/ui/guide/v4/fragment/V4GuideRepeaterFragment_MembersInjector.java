/*
 * Sets the fragment's editorDialog field directly, which is why that field cannot be private.
 */
package com.h3c.magic.router.mvp.ui.guide.v4.fragment;

import com.h3c.magic.commonres.dialog.TwoTitleEditorDialog;

public final class V4GuideRepeaterFragment_MembersInjector {
  public static void injectEditorDialog(V4GuideRepeaterFragment instance,
      TwoTitleEditorDialog editorDialog) {
    instance.editorDialog = editorDialog;
  }
}
