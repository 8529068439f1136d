/*
 * Shows the bridge step of the setup guide. On view creation it binds its views, tells the hosting
 * activity that the bridge step is open, asks the presenter to update the skip button and sets the
 * next button's label. The next button logs an analytics event and has the presenter apply the
 * default WAN configuration. The sketch-map link asks the presenter for this step's diagram. The
 * presenter comes from the activity's guide sub-component, so the host must implement
 * V5GuideContract.View.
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
import com.umeng.analytics.MobclickAgent;

public class V5GuideBridgeFragment extends BaseFragment<V5GuidePresenter> {

    @BindView(R2.id.guide_sketch_map)
    TextView tvSketchMap;

    @BindView(R2.id.guide_btn_next)
    TextView btnNext;

    @BindView(R2.id.item_state_tv)
    TextView tvState;

    private V5GuideContract.View contractView;

    public static V5GuideBridgeFragment newInstance() {
        V5GuideBridgeFragment fragment = new V5GuideBridgeFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((V5GuideContract.View) getActivity()).getGuideComponent().getGuideSubComponent().injectV5GuideBridgeFragment(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.router_guide_bridge_fra_v4, container, false);
        ButterKnife.bind(this, view);
        // Takes mContext as the same hosting activity and keeps it so the step notification below
        // can reach it.
        contractView = (V5GuideContract.View) this.mContext;
        contractView.onStepOpened(GuideStepEnum.STEP_BRIDGE);
        // Relies on setupFragmentComponent having injected mPresenter already. A null presenter
        // throws here.
        this.mPresenter.updateSkipButton(GuideStepEnum.STEP_BRIDGE);

        btnNext.setText(getString(R.string.one_btn_bridge));

        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick(R2.id.guide_sketch_map)
    void showSketchMap(View view) {
        this.mPresenter.showSketchMapForStep(GuideStepEnum.STEP_BRIDGE);
    }

    @OnClick(R2.id.guide_btn_next)
    void goNext(View view) {
        // The analytics event is sent before the presenter call, so it is logged even if applying
        // the configuration fails.
        MobclickAgent.onEvent(getContext(), "gateway_configuration_wizard_v4_connect_success");
        this.mPresenter.applyDefaultWanConfig();
    }

    @Override
    public void onDestroy() {
        // Drops the presenter reference before the base class tears down the fragment.
        this.mPresenter = null;
        super.onDestroy();
    }
}
