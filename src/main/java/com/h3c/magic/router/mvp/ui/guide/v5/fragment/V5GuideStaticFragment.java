/*
 * Handles the static-IP guide step. initData asks the presenter for the current WAN config, and
 * showWanConfig prefills the non-empty values. goNext passes the five raw strings to
 * submitStaticIp with no local checks. showConnectResult then handles the reply. "success", in any
 * letter case, locks the fields, turns off the skip button and moves to STEP_SET_WIFI. Any other
 * reply unlocks the fields, turns the skip button back on and relabels the button to reconnect.
 * guideView is set in initView, and showConnectResult relies on it.
 */
package com.h3c.magic.router.mvp.ui.guide.v5.fragment;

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

import com.h3c.app.sdk.entity.esps.guide.EspsGuideConfigEntity;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.mvp.contract.V5GuideContract;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.presenter.guide.V5GuidePresenter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

public class V5GuideStaticFragment extends BaseFragment<V5GuidePresenter> {
    public static V5GuideStaticFragment newInstance() {
        return new V5GuideStaticFragment();
    }

    @BindView(3693)
    EditText edStaticDns1;
    @BindView(3694)
    EditText edStaticDns2;
    @BindView(3695)
    EditText edStaticGateway;
    @BindView(3696)
    EditText edStaticIp;
    @BindView(3697)
    EditText edStaticMask;
    @BindView(3760)
    TextView btnNext;
    @BindView(3854)
    TextView tvState;

    private V5GuideContract.View guideView;

    /**
     * Takes the host from getActivity here, while initView uses mContext; both must be the guide
     * contract activity.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((V5GuideContract.View) getActivity())
                .getGuideComponent()
                .getGuideSubComponent()
                .injectV5GuideStaticFragment(this);
    }

    /**
     * The button's label changes with the outcome, but each tap submits again.
     */
    @OnClick(R2.id.guide_btn_next)
    void goNext() {
        String ip = edStaticIp.getText().toString();
        String mask = edStaticMask.getText().toString();
        String gateway = edStaticGateway.getText().toString();
        String dns1 = edStaticDns1.getText().toString();
        String dns2 = edStaticDns2.getText().toString();

        mPresenter.submitStaticIp(ip, mask, gateway, dns1, dns2);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.fetchWanConfig();
    }

    /**
     * msg must be non-null, because equalsIgnoreCase is called on it.
     */
    public void showConnectResult(String msg) {
        // Loading is hidden and back is re-enabled before the view check, so this happens even
        // after the view is gone.
        guideView.hideLoading();
        mPresenter.setBackEnabled(true);

        tvState.setVisibility(View.VISIBLE);
        // Returns if the fragment is detached or has no view, because the widget and resource
        // calls below need both.
        if (getActivity() == null || getView() == null) return;

        btnNext.setEnabled(true);

        if (msg.equalsIgnoreCase("success")) {
            edStaticIp.setEnabled(false);
            edStaticMask.setEnabled(false);
            edStaticGateway.setEnabled(false);
            edStaticDns1.setEnabled(false);
            edStaticDns2.setEnabled(false);
            // After success the fields are read-only and the skip button is turned off, because
            // the flow moves on to the Wi-Fi step.
            guideView.changeSkipBtnStatus(false);

            btnNext.setText(getString(R.string.next_step));
            tvState.setText(getString(R.string.connect_success));
            tvState.setTextColor(getResources().getColor(R.color.theme_color));
            tvState.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getActivity().getDrawable(R.drawable.public_icon_correct_blue), null);

            guideView.switchToStep(GuideStepEnum.STEP_SET_WIFI);

        } else {

            // On failure the fields can be edited again and the button reads reconnect, so a new
            // tap on it resubmits.
            edStaticIp.setEnabled(true);
            edStaticMask.setEnabled(true);
            edStaticGateway.setEnabled(true);
            edStaticDns1.setEnabled(true);
            edStaticDns2.setEnabled(true);
            guideView.changeSkipBtnStatus(true);
            btnNext.setText(getString(R.string.re_connect));
            tvState.setText(getString(R.string.connect_failed));
            tvState.setTextColor(getResources().getColor(R.color.warning_red));
            tvState.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getActivity().getDrawable(R.drawable.public_icon_warn_red), null);
        }

    }

    @Override
    public void onDestroy() {
        this.mPresenter = null;
        super.onDestroy();
    }

    @OnClick(R2.id.guide_sketch_map)
    void showSketchMap(View view) {
        mPresenter.showSketchMapForStep(GuideStepEnum.STEP_STATIC_IP);
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.router_guide_static_fra_v4, container, false);
        ButterKnife.bind(this, view);

        // guideView is set here, not in initData, so the step is marked open as soon as the view
        // exists.
        guideView = (V5GuideContract.View) mContext;
        guideView.onStepOpened(GuideStepEnum.STEP_STATIC_IP);
        mPresenter.updateSkipButton(GuideStepEnum.STEP_STATIC_IP);

        // The label starts as connect_to_net; showConnectResult changes it later.
        btnNext.setText(getString(R.string.connect_to_net));
        return view;
    }

    public void showWanConfig(EspsGuideConfigEntity.WanConfigData wanConfigData) {
        // Returns when there is no data or the view is not yet created.
        if (wanConfigData == null || getView() == null) return;

        // Null or empty values leave the current text as it is, so an empty reply never clears
        // what the user typed.
        if (!TextUtils.isEmpty(wanConfigData.ip)) {
            edStaticIp.setText(wanConfigData.ip);
        }

        if (!TextUtils.isEmpty(wanConfigData.submask)) {
            edStaticMask.setText(wanConfigData.submask);
        }

        if (!TextUtils.isEmpty(wanConfigData.gwIp)) {
            edStaticGateway.setText(wanConfigData.gwIp);
        }

        if (!TextUtils.isEmpty(wanConfigData.dnsMaster)) {
            edStaticDns1.setText(wanConfigData.dnsMaster);
        }

        if (!TextUtils.isEmpty(wanConfigData.dnsSlave)) {
            edStaticDns2.setText(wanConfigData.dnsSlave);
        }
    }
}
