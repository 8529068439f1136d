/*
 * Shows the manual-connection guide: the router's SSID in brackets and a button that opens the
 * system Wi-Fi settings. The SSID must be handed in through setSsid before initData runs, because
 * only initData writes it to the text view and later setSsid calls do not refresh it. Injection
 * casts the host to FastDiscoveryActivity, as in the other fast-discovery fragments.
 */
package com.h3c.magic.router.mvp.ui.fastdiscovery.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.mvp.presenter.guide.FastDiscoveryPresenter;
import com.h3c.magic.router.mvp.ui.fastdiscovery.activity.FastDiscoveryActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * 手动连接引导页面fragment
 */
public class ManualConnectFragment extends BaseFragment<FastDiscoveryPresenter> {
    @BindView(R2.id.route_tv_ssid_name)
    TextView mTvSsid;
    private String ssid;//路由ssid

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((FastDiscoveryActivity)mContext).getFastDiscoveryComponent().fastDiscoverySubComponent().inject(this);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (null != mTvSsid) {
            // A null or empty SSID leaves the layout's own text; otherwise an SSID of MyWifi
            // appears as (MyWifi).
            if (!TextUtils.isEmpty(ssid)) {
                mTvSsid.setText("(" + ssid + ")");
            }
        }
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    @OnClick(R2.id.router_btn_wifi_set)
    void wifiSet() {
        // This action string is the platform's Wi-Fi settings action; startActivity throws
        // ActivityNotFoundException if no activity handles it.
        Intent intentSet = new Intent("android.settings.WIFI_SETTINGS");
        startActivity(intentSet);
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                  @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.router_fastdis_manual_fra, container, false);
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
