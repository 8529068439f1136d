/*
 * Shows the device-search screen of fast discovery: it inflates router_fastdis_serch_fra and binds
 * it, and initData loads nothing. Injection casts the host context to FastDiscoveryActivity, so
 * the fragment must be attached to that activity. Among the lifecycle overrides, only onDestroy
 * adds anything, clearing the presenter reference before the base teardown.
 */
package com.h3c.magic.router.mvp.ui.fastdiscovery.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.presenter.guide.FastDiscoveryPresenter;
import com.h3c.magic.router.mvp.ui.fastdiscovery.activity.FastDiscoveryActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * 搜索设备
 */
public class SearchDevFragment extends BaseFragment<FastDiscoveryPresenter> {
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((FastDiscoveryActivity) mContext).getFastDiscoveryComponent().fastDiscoverySubComponent().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                  @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.router_fastdis_serch_fra, container, false);
        // No bound fields or click handlers are declared in this class, so binding has nothing of
        // its own to set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        this.mPresenter = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
