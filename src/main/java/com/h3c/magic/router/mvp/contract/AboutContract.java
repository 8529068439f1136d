/*
 * Contract for the about screen: the Model adds nothing to IModel, and the View supplies its host
 * FragmentActivity and shows an app update dialog built from an UpdateInfo.
 */
package com.h3c.magic.router.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.commonservice.route.bean.UpdateInfo;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * ================================================
 * 关于我们
 * ================================================
 */
public class AboutContract {

    public interface Model extends IModel {
    }

    public interface View extends IView {
        FragmentActivity getActivity();

        void showAppUpdateDialog(UpdateInfo updateInfo);
    }
}
