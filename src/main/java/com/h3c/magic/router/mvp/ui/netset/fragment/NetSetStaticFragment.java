/*
 * Shows and submits the static-IP form of the network setup flow. When the view is created, the
 * five address fields are bound and pre-filled from the host's NetSetInfo. A confirm tap passes
 * that info and the current text of all five fields to the presenter's setStaticIp. The host
 * context is cast both to NetSetActivity and to NetSetContract.View, for injection, the title,
 * reading info and marking itself as the current fragment, so it must be both. initData stores the
 * view reference that goNext reads, and adds focus listeners that move the cursor to the end of
 * each field.
 */
package com.h3c.magic.router.mvp.ui.netset.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.mvp.contract.NetSetContract;
import com.h3c.magic.router.mvp.model.entity.NetSetInfo;
import com.h3c.magic.router.mvp.presenter.NetSetPresenter;
import com.h3c.magic.router.mvp.ui.netset.activity.NetSetActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

public class NetSetStaticFragment extends BaseFragment<NetSetPresenter> {
    @BindView(R2.id.ed_static_ip)
    public EditText edStaticIp;
    @BindView(R2.id.ed_static_mask)
    public EditText edStaticMask;
    @BindView(R2.id.ed_static_gateway)
    public EditText edStaticGateway;
    @BindView(R2.id.ed_static_dns1)
    public EditText edStaticDns1;
    @BindView(R2.id.ed_static_dns2)
    public EditText edStaticDns2;
    @BindView(R2.id.static_tv_confirm)
    TextView tvConfirm;
    /**
     * Set in initData from the same context cast as the other calls; goNext reads the NetSetInfo
     * through it when submitting.
     */
    private NetSetContract.View netSetView;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((NetSetActivity) mContext).getNetSetComponent().getNetSetSubComponent().inject(this);
    }
    
    /**
     * Copies the activity's static settings into the bound fields, so it must run after binding.
     * When the info or its staticBean is null, nothing is written and the fields keep the layout's
     * contents.
     */
    public void fillFormFromInfo() {
        NetSetInfo netSetInfo = ((NetSetContract.View) mContext).getNetSetInfo();
        if (netSetInfo !=null && netSetInfo.staticBean !=null) {
            edStaticIp.setText(netSetInfo.staticBean.ipAddress);
            edStaticMask.setText(netSetInfo.staticBean.subnetMask);
            edStaticGateway.setText(netSetInfo.staticBean.gateway);
            if (TextUtils.isEmpty(netSetInfo.staticBean.primaryDns)) {
                edStaticDns1.setText("0.0.0.0");
            } else {
                edStaticDns1.setText(netSetInfo.staticBean.primaryDns);
            }
            if (TextUtils.isEmpty(netSetInfo.staticBean.secondaryDns)) {
                edStaticDns2.setText("0.0.0.0");
            } else {
                edStaticDns2.setText(netSetInfo.staticBean.secondaryDns);
            }
        }
    }
    
    @OnClick(R2.id.static_tv_confirm)
    void goNext() {
        // Sends the raw field text in the order ip, mask, gateway, primary DNS, secondary DNS,
        // with no checking here; any validation is left to the presenter.
        mPresenter.setStaticIp(netSetView.getNetSetInfo(), edStaticIp.getText().toString(), edStaticMask.getText().toString(), edStaticGateway.getText().toString(), edStaticDns1.getText().toString(), edStaticDns2.getText().toString());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((NetSetContract.View) mContext).updateTitle(NetSetActivity.FragmentEnum.STATICIP);
        netSetView = ((NetSetContract.View) mContext);
        // Each listener acts only when its field gains focus (b true) and then places the cursor
        // after the last character, so typing appends to the shown address. The IP field gets no
        // such listener.
        edStaticMask.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View view, final boolean b) {
                if (b) {
                    edStaticMask.setSelection(edStaticMask.getText().length());
                }
            }
        });
        edStaticGateway.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View view, final boolean b) {
                if (b) {
                    edStaticGateway.setSelection(edStaticGateway.getText().length());
                }
            }
        });
        edStaticDns1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View view, final boolean b) {
                if (b) {
                    edStaticDns1.setSelection(edStaticDns1.getText().length());
                }
            }
        });
        edStaticDns2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View view, final boolean b) {
                if (b) {
                    edStaticDns2.setSelection(edStaticDns2.getText().length());
                }
            }
        });
    }
    
    @Override
    public void onDestroy() {
        // The presenter reference is dropped before the base class runs its own teardown.
        this.mPresenter = null;
        super.onDestroy();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        ((NetSetActivity) mContext).currentFragment = NetSetActivity.FragmentEnum.STATICIP;
    }
    
    @Override
    public View initView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment machinery adds the returned
        // view itself.
        View view = inflater.inflate(R.layout.router_netset_static_fra, container, false);
        ButterKnife.bind(this, view);
        // Filling right after binding means the fields already hold the saved values when the view
        // is first returned.
        fillFormFromInfo();
        return view;
    }
}
