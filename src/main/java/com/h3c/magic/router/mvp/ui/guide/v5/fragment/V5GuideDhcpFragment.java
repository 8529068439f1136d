/*
 * Shows the DHCP step of the setup guide. On view creation it binds its views, tells the hosting
 * activity that the DHCP step is open, has the presenter update the skip button and labels the
 * next button with the connect string. The sketch-map link asks the presenter for this step's
 * diagram, and the next button has the presenter apply the alternate WAN configuration. No
 * analytics event is sent, and onDestroy keeps the presenter reference.
 */
package com.h3c.magic.router.mvp.ui.guide.v5.fragment;

import android.os.Bundle;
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
import com.h3c.magic.router.mvp.contract.V5GuideContract;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.presenter.guide.V5GuidePresenter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

public class V5GuideDhcpFragment extends BaseFragment<V5GuidePresenter> {

    @BindView(R2.id.guide_sketch_map)
    TextView tvSketchMap;

    @BindView(R2.id.guide_btn_next)
    TextView btnNext;

    @BindView(R2.id.item_state_tv)
    TextView tvState;

    private V5GuideContract.View contractView;

    public static V5GuideDhcpFragment newInstance() {
        V5GuideDhcpFragment fragment = new V5GuideDhcpFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((V5GuideContract.View) mContext).getGuideComponent().getGuideSubComponent().injectV5GuideDhcpFragment(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.router_guide_dhcp_fra_v4, container, false);
        ButterKnife.bind(this, view);
        // Keeps the host as the contract so the step notification below can reach it.
        contractView = (V5GuideContract.View) this.mContext;
        contractView.onStepOpened(GuideStepEnum.STEP_DHCP);
        // Relies on mPresenter having been injected in setupFragmentComponent. A null presenter
        // throws here.
        this.mPresenter.updateSkipButton(GuideStepEnum.STEP_DHCP);

        btnNext.setText(getString(R.string.connect_to_net));
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick(R2.id.guide_sketch_map)
    void showSketchMap(View view) {
        // Passes this fragment's step, so the presenter knows which diagram to show.
        this.mPresenter.showSketchMapForStep(GuideStepEnum.STEP_DHCP);
    }

    @OnClick(R2.id.guide_btn_next)
    void goNext(View view) {
        // Unlike the bridge step, this button sends no analytics event before applying the
        // configuration.
        this.mPresenter.applyAlternateWanConfig();
    }

}
