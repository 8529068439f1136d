/*
 * Static setters, each writing one dependency into a package-visible field of
 * WifiEncryptionSetActivity. An injector can use them to fill the adapter, the shared item list,
 * the item, title and method binders, and the confirmation dialog.
 */
package com.h3c.magic.router.mvp.ui.wifiset.activity;

import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.mvp.ui.wifiset.binder.WifiItemViewBinder;
import com.h3c.magic.router.mvp.ui.wifiset.binder.WifiMethodViewBinder;
import com.h3c.magic.router.mvp.ui.wifiset.binder.WifiTitleViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public final class WifiEncryptionSetActivity_MembersInjector {
    public static void injectAdapter(WifiEncryptionSetActivity instance, MultiTypeAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectItems(WifiEncryptionSetActivity instance, Items items) {
        instance.items = items;
    }

    public static void injectItemBinder(WifiEncryptionSetActivity instance, WifiItemViewBinder itemBinder) {
        instance.itemBinder = itemBinder;
    }

    public static void injectTitleBinder(WifiEncryptionSetActivity instance, WifiTitleViewBinder titleBinder) {
        instance.titleBinder = titleBinder;
    }

    public static void injectMethodBinder(WifiEncryptionSetActivity instance, WifiMethodViewBinder methodBinder) {
        instance.methodBinder = methodBinder;
    }

    /**
     * The single dialog injected here becomes the warning that onClickSave shows when
     * LocalRemoteMgr.hasLocalParam is true for mGwSn. Confirming it calls saveInfo.
     */
    public static void injectDialog(WifiEncryptionSetActivity instance, YesOrNoDialog2 dialog) {
        instance.dialog = dialog;
    }
}
