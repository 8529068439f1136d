package com.h3c.magic.app.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.app.sdk.entity.BackgroundListEntity;
import com.jess.arms.mvp.IView;

/**
 * View side of the background screen, which is given the loaded background list.
 */
public interface BackgroundContract$View extends IView {
    FragmentActivity getActivity();

    void onDataSuccess(BackgroundListEntity entity);
}
