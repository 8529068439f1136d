/*
 * Carries the gwSn string given at construction, builds the V5 guide screen's dialogs statically,
 * and binds V5GuideModel as V5GuideContract.Model.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.TwoTitleEditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.V5GuideContract;
import com.h3c.magic.router.mvp.model.V5GuideModel;

import java.lang.ref.WeakReference;

public class V5GuideModule {


    /**
     * Written once by the constructor; getGwSn returns it unchanged, null included.
     */
    private String gwSn;

    public V5GuideModule(String gwSn) {
        this.gwSn = gwSn;
    }

    String getGwSn() {
        return gwSn;
    }


    static WaitDialog createLoadingDialog(V5GuideContract.View view) {
        return new WaitDialog(view.getActivity());
    }

    static TwoTitleEditorDialog createTwoTitleEditorDialog(V5GuideContract.View view) {
        // The WeakReference lets the dialog refer to the activity without keeping it reachable on
        // its own.
        return new TwoTitleEditorDialog(new WeakReference<>(view.getActivity()));
    }

    /**
     * Returns the same V5GuideModel instance, typed as the contract interface.
     */
    V5GuideContract.Model bindModel(V5GuideModel model) {
        return model;
    }
}
