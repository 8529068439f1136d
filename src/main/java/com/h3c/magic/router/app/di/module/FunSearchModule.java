/*
 * Static providers for the FunSearch screen. Grid and linear layout managers, a WaitDialog and a
 * HistoryAdapter are all built on the view's activity, and the GwSn string also comes from the
 * view. A select item binder, a multi-type adapter and an Items list need no view at all.
 */
package com.h3c.magic.router.app.di.module;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.FunSearchContract;
import com.h3c.magic.router.mvp.ui.search.adapter.HistoryAdapter;
import com.h3c.magic.router.mvp.ui.search.binder.SelectItemViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

abstract public class FunSearchModule {

    static GridLayoutManager createGridLayoutManager(FunSearchContract.View view) {
        // Four spans per row, against two on the device main page grid.
        return new GridLayoutManager(view.getActivity(), 4);
    }

    static String provideGwSn(FunSearchContract.View view) {
        return view.getGwSn();
    }

    static SelectItemViewBinder provideSelectItemViewBinder() {
        return new SelectItemViewBinder();
    }

    /**
     * Uses the LinearLayoutManager defaults, a vertical list.
     */
    static LinearLayoutManager createLinearLayoutManager(FunSearchContract.View view) {
        return new LinearLayoutManager(view.getActivity());
    }

    static WaitDialog provideLoadingDialog(FunSearchContract.View view) {
        return new WaitDialog(view.getActivity());
    }

    /**
     * No view needed; every call returns a new, empty adapter.
     */
    static MultiTypeAdapter provideAdapter() {
        return new MultiTypeAdapter();
    }

    static Items provideList() {
        return new Items();
    }

    /**
     * The adapter gets the activity, not the view itself.
     */
    static HistoryAdapter provideHistoryAdapter(FunSearchContract.View view) {
        return new HistoryAdapter(view.getActivity());
    }
}
