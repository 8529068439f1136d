/*
 * Contract for the advanced settings screen: the Model adds nothing to IModel, and the View
 * supplies its host FragmentActivity and the gateway serial as a String.
 */
package com.h3c.magic.router.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * ================================================
 * 高级设置界面
 * ================================================
 */
public class AdvancedSetContract {

    public interface Model extends IModel {
    }

    public interface View extends IView {
        FragmentActivity getActivity();

        String getGwSn();
    }
}
