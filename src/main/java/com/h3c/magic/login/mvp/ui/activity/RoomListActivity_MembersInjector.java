/*
 * Static setters that store the adapter, item binder, items list and two dialogs into
 * RoomListActivity. The Dagger component's inject, run from setupActivityComponent, supplies the
 * instances. Each setter writes the field directly, so those fields must stay non-private within
 * this package, and a repeated call overwrites the earlier value.
 */
package com.h3c.magic.login.mvp.ui.activity;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.login.mvp.ui.binder.SelectRoomItemViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public final class RoomListActivity_MembersInjector {

    public static void injectAdapter(RoomListActivity instance, MultiTypeAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectRoomItemBinder(RoomListActivity instance, SelectRoomItemViewBinder roomItemBinder) {
        instance.roomItemBinder = roomItemBinder;
    }

    public static void injectItems(RoomListActivity instance, Items items) {
        instance.items = items;
    }

    public static void injectYesNoDialog(RoomListActivity instance, YesOrNoDialog2 yesNoDialog) {
        instance.yesNoDialog = yesNoDialog;
    }

    public static void injectWaitDialog(RoomListActivity instance, WaitDialog waitDialog) {
        instance.waitDialog = waitDialog;
    }
}
