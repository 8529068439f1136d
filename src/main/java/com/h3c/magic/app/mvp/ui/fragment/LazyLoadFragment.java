/*
 * Runs onDataEmpty once, at the first moment the fragment is both prepared by initData and visible
 * through setUserVisibleHint, whichever of the two calls comes first.
 */
package com.h3c.magic.app.mvp.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;

/**
 * 懒加载Fragment
 */

public abstract class LazyLoadFragment<P extends IPresenter> extends BaseFragment<P> {
    protected boolean isPrepared;
    protected boolean isVisible;
    /**
     * Never reset, so hiding the fragment and showing it again does not reload the data.
     */
    protected boolean isLoaded;

    @Override
    public void initData(@Nullable Bundle bundle) {
        isPrepared = true;
        loadDataIfNeeded();
    }

    /**
     * 可见且已准备好时只加载一次数据
     */
    public void loadDataIfNeeded() {
        // For example, setUserVisibleHint(true) arriving before initData finds isPrepared false
        // and skips; initData then sets isPrepared and the load runs.
        if (isVisible && isPrepared && !isLoaded) {
            //加载数据
            onDataEmpty();
            isLoaded = true;
        }
    }

    /**
     * 首次可见时加载数据
     */
    public abstract void onDataEmpty();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            loadDataIfNeeded();
        }
    }
}
