/*
 * Gathers what a RecyclerView-based screen is given: the View's getGwSn() String, a
 * LinearLayoutManager and a WaitDialog both built on the View's activity, two item binders, an
 * adapter and an empty Items list.
 */
package com.h3c.magic.router.app.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.ToolsListContract;
import com.h3c.magic.router.mvp.ui.tools.binder.SelectItemViewBinder;
import com.h3c.magic.router.mvp.ui.tools.binder.SpaceItemViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * @description: 工具箱的Module
 */
public abstract class ToolsListModule {
    static String provideGwSn(ToolsListContract.View view)  {
        return view.getGwSn();
    }
    /**
     * The single-argument constructor gives a vertical layout; the activity is read at the moment
     * of each call.
     */
    static LinearLayoutManager provideLinearLayoutManager(ToolsListContract.View view) {
        return new LinearLayoutManager(view.getActivity());
    }
    /**
     * Both binders are built with no arguments and take nothing from the View, so they can be
     * created before the View is ready.
     */
    static SelectItemViewBinder provideSelectItemViewBinder() {
        return new SelectItemViewBinder();
    }
    static SpaceItemViewBinder provideSpaceItemViewBinder() {
        return new SpaceItemViewBinder();
    }
    static MultiTypeAdapter provideAdapter() {
        return new MultiTypeAdapter();
    }
    static Items provideList() {return new Items();}
    /**
     * Each call builds a separate dialog on the activity returned at that moment.
     */
    static WaitDialog provideLoadingDialog(ToolsListContract.View view) {
        return new WaitDialog(view.getActivity());
    }
}
