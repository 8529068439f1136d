/*
 * Keeps a gwSn string fixed at construction and offers static builders that create dialogs bound
 * to the activity of a GuideContract.View, plus a model binding that returns its argument
 * unchanged.
 */
package com.h3c.magic.router.app.di.module;

import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.commonres.dialog.TwoTitleEditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.GuideContract;
import com.h3c.magic.router.mvp.model.GuideModel;

import java.lang.ref.WeakReference;

public class GuideModule {
    private String gwSn;

    public GuideModule(String gwSn) {
        this.gwSn = gwSn;
    }

    static WaitDialog createWaitDialog(GuideContract.View view) {
        // Each call builds a new WaitDialog from view.getActivity; a null view throws
        // NullPointerException.
        return new WaitDialog(view.getActivity());
    }

    static TwoTitleEditorDialog createTwoTitleEditorDialog(GuideContract.View view){
        // The activity reaches this dialog only through a WeakReference.
        return new TwoTitleEditorDialog(new WeakReference<FragmentActivity>(view.getActivity()));
    }

    String provideGwSn() { return gwSn; }

    GuideContract.Model bindModel(GuideModel model) {
        return model;
    }
}
