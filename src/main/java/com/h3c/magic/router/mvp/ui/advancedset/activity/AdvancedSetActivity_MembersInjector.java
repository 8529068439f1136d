/*
 * Static setters that each assign one package-private injected field of AdvancedSetActivity. The
 * component calls them during inject(this) in setupActivityComponent, so these fields hold values
 * only after that call.
 */
package com.h3c.magic.router.mvp.ui.advancedset.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.ui.advancedset.binder.SelectItemViewBinder;


import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * These direct assignments work only while the activity's fields stay non-private and in this
 * package.
 */
public final class AdvancedSetActivity_MembersInjector {
    public static void injectLayoutManager(
            AdvancedSetActivity instance, LinearLayoutManager layoutManager) {
        instance.layoutManager = layoutManager;
    }

    public static void injectWaitDialog(AdvancedSetActivity instance, WaitDialog waitDialog) {
        instance.waitDialog = waitDialog;
    }

    public static void injectItemViewBinder(
            AdvancedSetActivity instance, SelectItemViewBinder itemViewBinder) {
        instance.itemViewBinder = itemViewBinder;
    }

    public static void injectItems(
            AdvancedSetActivity instance, Items items) {
        instance.items = items;
    }

    public static void injectAdapter(
            AdvancedSetActivity instance, MultiTypeAdapter adapter) {
        instance.adapter = adapter;
    }
}
