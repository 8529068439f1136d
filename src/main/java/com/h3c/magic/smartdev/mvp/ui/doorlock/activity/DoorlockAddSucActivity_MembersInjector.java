/*
 * Sets the activity's renameDialog field to the dialog supplied by dependency injection.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import com.h3c.magic.commonres.dialog.EditorDialog;

public final class DoorlockAddSucActivity_MembersInjector {

    public static void injectRenameDialog(DoorlockAddSucActivity instance, EditorDialog dialog) {
        instance.renameDialog = dialog;
    }
}
