/*
 * Gives the personal-information screen a view that exposes its FragmentActivity and a model that
 * adds no methods.
 */
package com.h3c.magic.router.mvp.contract;

import androidx.fragment.app.FragmentActivity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * The personal information the app collects.
 */
public interface UserInfoCollectContract {

    interface View extends IView {
        FragmentActivity getActivity();
    }

    interface Model extends IModel {
    }
}
