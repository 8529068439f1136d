/*
 * Static setters that store the adapter, device binder, items list, editor dialog and wait dialog
 * into RoomManageActivity. The Dagger component's inject, called from setupActivityComponent,
 * supplies the instances. Each setter writes the field directly, so those fields must stay
 * non-private within this package, and a repeated call overwrites the previous value.
 */
package com.h3c.magic.login.mvp.ui.activity;

import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.login.mvp.ui.binder.SelectRoomDeviceViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public final class RoomManageActivity_MembersInjector {

    public static void injectAdapter(RoomManageActivity instance, MultiTypeAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectRoomDeviceBinder(RoomManageActivity instance, SelectRoomDeviceViewBinder roomDeviceBinder) {
        instance.roomDeviceBinder = roomDeviceBinder;
    }

    public static void injectItems(RoomManageActivity instance, Items items) {
        instance.items = items;
    }

    public static void injectEditorDialog(RoomManageActivity instance, EditorDialog editorDialog) {
        instance.editorDialog = editorDialog;
    }

    public static void injectWaitDialog(RoomManageActivity instance, WaitDialog waitDialog) {
        instance.waitDialog = waitDialog;
    }
}
