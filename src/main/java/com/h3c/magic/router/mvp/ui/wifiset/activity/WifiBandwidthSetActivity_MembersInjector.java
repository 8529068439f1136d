/*
 * Static setters, each writing one dependency into a package-visible field of
 * WifiBandwidthSetActivity. An injector can use them to fill the list adapter, its item list, two
 * row binders and two dialogs without reflection.
 */
package com.h3c.magic.router.mvp.ui.wifiset.activity;

import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.mvp.ui.wifiset.binder.WifiItemViewBinder;
import com.h3c.magic.router.mvp.ui.wifiset.binder.WifiTitleViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public final class WifiBandwidthSetActivity_MembersInjector {
    public static void injectAdapter(WifiBandwidthSetActivity instance, MultiTypeAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectItems(WifiBandwidthSetActivity instance, Items items) {
        instance.items = items;
    }

    public static void injectItemBinder(WifiBandwidthSetActivity instance, WifiItemViewBinder itemBinder) {
        instance.itemViewBinder = itemBinder;
    }

    public static void injectTitleBinder(WifiBandwidthSetActivity instance, WifiTitleViewBinder titleBinder) {
        instance.titleViewBinder = titleBinder;
    }

    /**
     * Both dialog setters take the same type. Only the method name decides whether the instance
     * becomes saveDialog or breakTipsDialog, so swapping the two calls would swap the dialogs.
     */
    public static void injectDialog(WifiBandwidthSetActivity instance, YesOrNoDialog2 dialog) {
        instance.saveDialog = dialog;
    }

    public static void injectTipsDialog(WifiBandwidthSetActivity instance, YesOrNoDialog2 dialog) {
        instance.breakTipsDialog = dialog;
    }
}
