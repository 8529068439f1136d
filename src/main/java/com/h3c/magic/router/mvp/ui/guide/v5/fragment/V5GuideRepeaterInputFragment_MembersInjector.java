/*
 * Assigns the injected dialog straight to the fragment's field, so that field must stay accessible
 * within this package.
 */
package com.h3c.magic.router.mvp.ui.guide.v5.fragment;

import com.h3c.magic.commonres.dialog.TwoTitleEditorDialog;

public final class V5GuideRepeaterInputFragment_MembersInjector {
  public static void injectTitleEditorDialog(V5GuideRepeaterInputFragment instance,
      TwoTitleEditorDialog titleEditorDialog) {
    instance.titleEditorDialog = titleEditorDialog;
  }
}
