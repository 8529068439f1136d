/*
 * Assigns a TwoTitleEditorDialog to a V3GuideRepeaterFragment's editorDialog field, the @Inject
 * member that the fragment reuses for its connect dialogs.
 */
package com.h3c.magic.router.mvp.ui.guide.v3.fragment;

import com.h3c.magic.commonres.dialog.TwoTitleEditorDialog;

public final class V3GuideRepeaterFragment_MembersInjector {
  public static void injectEditorDialog(V3GuideRepeaterFragment instance,
      TwoTitleEditorDialog editorDialog) {
    instance.editorDialog = editorDialog;
  }
}
