/*
 * Assigns the TwoTitleEditorDialog dependency to the repeater fragment's package-visible field
 * during injection.
 */
package com.h3c.magic.router.mvp.ui.guide.v5.fragment;

import com.h3c.magic.commonres.dialog.TwoTitleEditorDialog;

public final class V5GuideRepeaterFragment_MembersInjector {

  public static void injectEditorDialog(V5GuideRepeaterFragment instance,
      TwoTitleEditorDialog editorDialog) {
    instance.editorDialog = editorDialog;
  }
}
