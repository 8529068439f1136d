/*
 * Base for the guide's WAN setup fragments: it holds the listener that subclasses report progress
 * to, and opens diagram dialogs on the hosting activity.
 */
package com.eldetec.android.h3cmagic.controller.user.local.guide.wanConfig;

import com.eldetec.android.geek.GeekFragment;
import com.eldetec.android.h3cmagic.dialog.NetTypeDialog;
import com.eldetec.android.h3cmagic.dialog.WanTypeDialog;

public class GuideWanConfigAbsFragment extends GeekFragment {


    protected GuideWanConfigSetListener mSetListener;


    /**
     * Returns this, so it can be chained onto a subclass's newInstance.
     */
    public GuideWanConfigAbsFragment setSetListener(GuideWanConfigSetListener setListener) {
        mSetListener = setListener;
        return this;
    }

    public void showNetTypeDialog(String title, int res, int str) {
        new NetTypeDialog(mActivity, title, res, str).show();
    }

    /**
     * This overload opens a WanTypeDialog instead, showing the single drawable id it is given.
     */
    public void showNetTypeDialog(int res) {
        new WanTypeDialog(mActivity,res).show();
    }


}
