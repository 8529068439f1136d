/*
 * Static setters that hand the three injected dialogs to a SmartdevCurtainAty by writing its
 * fields directly, so those fields cannot be private.
 */
package com.h3c.magic.smartdev.mvp.ui.iswitch.activity;

import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;

public final class SmartdevCurtainAty_MembersInjector {
    public static void injectWaitDialog(SmartdevCurtainAty instance, WaitDialog waitDialog) {
        instance.waitDialog = waitDialog;
    }

    public static void injectEditorDialog(SmartdevCurtainAty instance, EditorDialog editorDialog) {
        instance.editorDialog = editorDialog;
    }

    public static void injectDeleteDialog(SmartdevCurtainAty instance, YesOrNoDialog2 yesOrNoDialog2) {
        instance.deleteDialog = yesOrNoDialog2;
    }
}
