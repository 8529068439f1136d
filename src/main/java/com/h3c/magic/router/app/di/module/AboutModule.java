/*
 * Supplies the About screen's list parts: a LinearLayoutManager and a WaitDialog built on the
 * view's activity, plus a new item list, binder and adapter; each call creates a fresh instance.
 */
package com.h3c.magic.router.app.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.AboutContract;
import com.h3c.magic.router.mvp.ui.aboutmagic.binder.SelectItemViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public abstract class AboutModule {

    /**
     * Takes its context from the activity that the view returns at call time, so the manager is
     * tied to that activity.
     */
    static LinearLayoutManager provideLinearLayoutManager(AboutContract.View view) {
        return new LinearLayoutManager(view.getActivity());
    }

    static Items provideList() {
        return new Items();
    }

    static SelectItemViewBinder provideSelectItemViewBinder() {
        return new SelectItemViewBinder();
    }

    static MultiTypeAdapter provideAdapter() {
        return new MultiTypeAdapter();
    }

    static WaitDialog provideLoadingDialog(AboutContract.View view) {
        return new WaitDialog(view.getActivity());
    }
}
