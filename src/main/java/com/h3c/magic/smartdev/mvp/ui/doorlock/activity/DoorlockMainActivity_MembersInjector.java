/*
 * Sets the activity's renameDialog and userDialog fields to dialogs supplied by dependency
 * injection, which initData then configures.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import com.h3c.magic.commonres.dialog.EditorDialog;

public final class DoorlockMainActivity_MembersInjector {

    public static void injectRenameDialog(DoorlockMainActivity instance, EditorDialog dialog) {
        instance.renameDialog = dialog;
    }

    public static void injectUserDialog(DoorlockMainActivity instance, EditorDialog dialog) {
        instance.userDialog = dialog;
    }
}
