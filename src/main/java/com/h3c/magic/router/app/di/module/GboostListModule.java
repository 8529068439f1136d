/*
 * Holds the Gboost list view given to its constructor and supplies what that screen needs. Static
 * methods give an adapter, an Items list, a margin binder and a linear layout manager. Instance
 * methods give an item binder, the stored view, its GwSn, and the Model bound to a
 * GboostListModel.
 */
package com.h3c.magic.router.app.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.h3c.magic.login.mvp.ui.binder.MarginViewBinder;
import com.h3c.magic.router.mvp.contract.GboostListContract;
import com.h3c.magic.router.mvp.model.GboostListModel;
import com.h3c.magic.router.mvp.ui.gboost.binder.GboostItemViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class GboostListModule {
    /**
     * Assigned only by the constructor. getView and provideGwSn both read it, so a null view makes
     * provideGwSn throw a NullPointerException.
     */
    private GboostListContract.View view;

    public GboostListModule(GboostListContract.View view) {
        this.view = view;
    }

    /**
     * Static, so it needs no module instance; every call returns a new adapter.
     */
    static MultiTypeAdapter provideAdapter() {
        return new MultiTypeAdapter();
    }

    static Items provideList() {
        return new Items();
    }

    static MarginViewBinder provideMarginViewBinder() {
        return new MarginViewBinder();
    }

    /**
     * A new binder on every call.
     */
    GboostItemViewBinder provideItemViewBinder() {
        return new GboostItemViewBinder();
    }

    GboostListContract.View getView() {
        return view;
    }

    /**
     * Read on every call from the stored view, not cached.
     */
    String provideGwSn() {
        return view.getGwSn();
    }

    /**
     * Takes the view as a parameter instead of reading the field, so it works without a module
     * instance.
     */
    static LinearLayoutManager createLinearLayoutManager(GboostListContract.View view) {
        return new LinearLayoutManager(view.getActivity());
    }

    /**
     * Returns the injected GboostListModel unchanged, exposing it under the Model interface.
     */
    GboostListContract.Model provideModel(GboostListModel model) {
        return model;
    }
}
