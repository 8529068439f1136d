/*
 * Shows the LAN address step of the guide, with an IP field and a mask field. After initData calls
 * notifyLanSet2, the presenter fills these fields through fillLanInfo. Pressing next logs an
 * analytics event and hands the typed IP and mask to the presenter, together with whether the
 * stored network check result marks the network as usable. The next button is enabled from the
 * start, and the sketch map link is hidden.
 */
package com.h3c.magic.router.mvp.ui.guide.v5.fragment;

import android.os.Bundle;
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
import com.h3c.magic.router.mvp.contract.V5GuideContract;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.model.entity.GuideV5NetCheckBean;
import com.h3c.magic.router.mvp.presenter.guide.V5GuidePresenter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.umeng.analytics.MobclickAgent;

/**
 * LAN口设置
 */
public class V5GuideLanSetFragment extends BaseFragment<V5GuidePresenter> {

    @BindView(R2.id.guide_btn_next)
    TextView btnNext;
    @BindView(R2.id.guide_sketch_map)
    TextView tvMap;
    @BindView(R2.id.ed_lan_ip)
    EditText etIP;
    @BindView(R2.id.ed_lan_mask)
    EditText etMask;

    private V5GuideContract.View guideView;
    /**
     * Result kept by fillLanInfo. While it stays null, next reports the network as not usable.
     */
    private GuideV5NetCheckBean netCheckBean;

    public V5GuideLanSetFragment() {
    }

    public static V5GuideLanSetFragment newInstance() {
        //根据需要进行fragment初始化
        return new V5GuideLanSetFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        //根据需要进行fragment注入
        ((V5GuideContract.View) getActivity()).getGuideComponent().getGuideSubComponent().injectV5GuideLanSetFragment(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.router_guide_lanset_fra, container, false);
        ButterKnife.bind(this, rootView);

        guideView = (V5GuideContract.View) mContext;
        guideView.onStepOpened(GuideStepEnum.STEP_LAN_SET);
        mPresenter.updateSkipButton(GuideStepEnum.STEP_LAN_SET);
        btnNext.setEnabled(true);
        tvMap.setVisibility(View.INVISIBLE);
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.notifyLanSet2();
    }

    @Override
    public void onDestroy() {
        this.mPresenter = null;
        super.onDestroy();
    }

    @OnClick(R2.id.guide_btn_next)
    void goNext() {
        MobclickAgent.onEvent(getContext(), "gateway_configuration_wizard_v12_connect_success");
        String ip = etIP.getText().toString();
        String mask = etMask.getText().toString();

        // The third argument is false while netCheckBean is null, and true only when a stored
        // result has netOk set.
        mPresenter.checkIpAndNavigate(ip, mask, netCheckBean != null && netCheckBean.netOk);
    }

    @OnClick(R2.id.guide_sketch_map)
    void showSketchMap(View view){

    }

    /**
     * Ignores a null result or one without conflictData, so the fields and the stored result keep
     * their earlier values. Otherwise it stores the result, fills the IP field from vendor and the
     * mask field from deviceName, and enables next.
     */
    public void fillLanInfo(GuideV5NetCheckBean netCheckBean) {
        if(netCheckBean != null && netCheckBean.conflictData != null){
            this.netCheckBean = netCheckBean;
            etIP.setText(netCheckBean.conflictData.vendor);
            etMask.setText(netCheckBean.conflictData.deviceName);
            btnNext.setEnabled(true);
        }
    }
}
