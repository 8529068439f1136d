/*
 * Static setters that each store one dependency in a package-visible field of FunSearchActivity.
 * Each setter writes exactly one field and nothing else. The three YesOrNoDialog2 setters differ
 * only by target field, so which dialog becomes the reboot, reset or clear-history dialog depends
 * on which setter receives it.
 */
package com.h3c.magic.router.mvp.ui.search.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.mvp.ui.search.adapter.HistoryAdapter;
import com.h3c.magic.router.mvp.ui.search.binder.SelectItemViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public final class FunSearchActivity_MembersInjector {

    public static void injectWaitDialog(FunSearchActivity instance, WaitDialog dialog) {
        instance.loadingDialog = dialog;
    }

    /**
     * The "first" dialog becomes rebootDialog, and a later call for the same slot replaces it.
     */
    public static void injectFirstYesOrNoDialog(FunSearchActivity instance, YesOrNoDialog2 dialog) {
        instance.rebootDialog = dialog;
    }

    /**
     * The "second" dialog becomes resetDialog.
     */
    public static void injectSecondYesOrNoDialog(FunSearchActivity instance, YesOrNoDialog2 dialog){
        instance.resetDialog = dialog;
    }

    /**
     * The SelectItemViewBinder is stored as selectItemViewBinder.
     */
    public static void injectSelectItemBinder(FunSearchActivity instance, SelectItemViewBinder binder){
        instance.selectItemViewBinder = binder;
    }

    /**
     * The adapter and the Items list go into separate fields (resultAdapter and resultItems), so
     * linking them is left to the activity.
     */
    public static void injectMultiTypeAdapter(FunSearchActivity instance, MultiTypeAdapter adapter){
        instance.resultAdapter = adapter;
    }

    public static void injectLinearLayoutManager(FunSearchActivity instance, LinearLayoutManager manager){
        instance.linearLayoutManager = manager;
    }

    public static void injectItems(FunSearchActivity instance, Items items){
        instance.resultItems = items;
    }

    /**
     * The grid manager is kept as historyLayoutManager, apart from the linear manager stored
     * above.
     */
    public static void injectGridLayoutManager(FunSearchActivity instance, GridLayoutManager manager){
        instance.historyLayoutManager = manager;
    }

    public static void injectHistoryAdapter(FunSearchActivity instance, HistoryAdapter adapter){
        instance.historyAdapter = adapter;
    }

    /**
     * The "third" dialog becomes clearHistoryDialog.
     */
    public static void injectThirdYesOrNoDialog(FunSearchActivity instance, YesOrNoDialog2 dialog){
        instance.clearHistoryDialog = dialog;
    }
}
