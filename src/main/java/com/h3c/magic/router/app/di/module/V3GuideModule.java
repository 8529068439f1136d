/*
 * Carries the gwSn string passed in at construction, offers static builders for the guide screen's
 * two dialogs, and binds GuideModel as GuideContract.Model.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.TwoTitleEditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.GuideContract;
import com.h3c.magic.router.mvp.contract.V3GuideContract;
import com.h3c.magic.router.mvp.model.GuideModel;

import java.lang.ref.WeakReference;

public class V3GuideModule {


    /**
     * Set only by the constructor and returned unchanged by getGwSn, null included.
     */
    private String gwSn;

    public V3GuideModule(String gwSn) {
        this.gwSn = gwSn;
    }

    String getGwSn() {
        return gwSn;
    }


    static WaitDialog createLoadingDialog(V3GuideContract.View view) {
        return new WaitDialog(view.getActivity());
    }

    static TwoTitleEditorDialog createTwoTitleEditorDialog(V3GuideContract.View view) {
        // The activity is wrapped in a WeakReference, so the dialog alone does not keep it
        // reachable.
        return new TwoTitleEditorDialog(new WeakReference<>(view.getActivity()));
    }

    /**
     * Returns its argument unchanged; it only retypes the model as the contract interface.
     */
    GuideContract.Model bindModel(GuideModel model) {
        return model;
    }
}
