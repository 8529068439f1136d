/*
 * Supplies the plain objects for the advanced-settings screen. The matching factory classes call
 * these static methods, and the component caches each result.
 */
package com.h3c.magic.router.app.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.AdvancedSetContract;
import com.h3c.magic.router.mvp.ui.advancedset.binder.SelectItemViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public abstract class AdvancedSetModule {

    /**
     * The view must already hold the gateway serial number, since a null return makes its factory
     * throw.
     */
    static String provideGwSn(AdvancedSetContract.View view) {
        return view.getGwSn();
    }

    static MultiTypeAdapter provideAdapter() {
        return new MultiTypeAdapter();
    }

    /**
     * The layout manager and the wait dialog both take the view's activity as their context, so
     * they are tied to whatever activity the view returns.
     */
    static LinearLayoutManager provideLinearLayoutManager(AdvancedSetContract.View view) {
        return new LinearLayoutManager(view.getActivity());
    }

    static Items provideItems() {
        return new Items();
    }

    static WaitDialog provideLoadingDialog(AdvancedSetContract.View view) {
        return new WaitDialog(view.getActivity());
    }

    static SelectItemViewBinder provideSelectItemViewBinder() {
        return new SelectItemViewBinder();
    }
}
