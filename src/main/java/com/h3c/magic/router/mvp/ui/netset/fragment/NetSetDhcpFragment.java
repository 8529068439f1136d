/*
 * Holds the DHCP page of network settings: it inflates its layout without binding any views, gets
 * the presenter injected through the host NetSetActivity's subcomponent, and sets the host title
 * to the DHCP page when data is set up. It keeps no state of its own and drops the presenter
 * reference on destroy.
 */
package com.h3c.magic.router.mvp.ui.netset.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.NetSetContract;
import com.h3c.magic.router.mvp.presenter.NetSetPresenter;
import com.h3c.magic.router.mvp.ui.netset.activity.NetSetActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

public class NetSetDhcpFragment extends BaseFragment<NetSetPresenter> {

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((NetSetActivity) mContext).getNetSetComponent().getNetSetSubComponent().inject(this);
    }

    @Nullable
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.router_netset_dhcp_fra, container, false);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((NetSetContract.View) mContext).updateTitle(NetSetActivity.FragmentEnum.DHCP);
    }

    @Override
    public void onDestroy() {
        this.mPresenter = null;
        super.onDestroy();
    }
}
